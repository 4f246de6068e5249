/*
 * Models the result of loading portfolio holdings as a closed set of outcomes, so a `when` over it
 * must handle every case.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class PortfolioTitreState {
    object Empty : PortfolioTitreState()
    data class WithoutError(
        val portfolioTitres: List<PortfolioTitre>,
    ) : PortfolioTitreState()

    /**
     * A warning still carries the holdings, while a blocking error replaces them and keeps only
     * the alert.
     */
    data class WithWarning(
        val errorMessageType: ErrorMessage.Alert.WarningAlert,
        val portfolioTitres: List<PortfolioTitre>,
    ) : PortfolioTitreState()

    data class WithBlockingError(
        val errorMessageType: ErrorMessage.Alert.BlockingAlert,
    ) : PortfolioTitreState()
}
