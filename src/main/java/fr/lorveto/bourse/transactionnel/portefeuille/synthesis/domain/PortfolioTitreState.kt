package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

/**
 * Only the warning state carries both an alert and a list; the blocking state carries no titres at
 * all.
 */
sealed class PortfolioTitreState {
    object Empty : PortfolioTitreState()
    data class PortfolioTitreWithoutError(
        val portfolioTitres: List<PortfolioTitre>,
    ) : PortfolioTitreState()

    data class PortfolioTitreWithWarning(
        val errorMessageType: ErrorMessage.Alert.WarningAlert,
        val portfolioTitres: List<PortfolioTitre>,
    ) : PortfolioTitreState()

    data class PortfolioTitreWithBlockingError(
        val errorMessageType: ErrorMessage.Alert.BlockingAlert,
    ) : PortfolioTitreState()
}
