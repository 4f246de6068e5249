/*
 * Sealed set of results for a portfolio distribution: the plain distribution, one paired with a
 * warning alert, a blocking alert, or the empty singleton, so a when over it needs no else branch.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage

sealed class PortfolioDistributionType {
    data class PortfolioDistributionTypeWithWarning(
        val warning: ErrorMessage.Alert.WarningAlert,
        val entity: PortfolioDistribution
    ) : PortfolioDistributionType()

    /**
     * Holds no distribution, so callers in this case get only the alert.
     */
    data class PortfolioDistributionTypeWithBlockingError(
        val blocking: ErrorMessage.Alert.BlockingAlert
    ) : PortfolioDistributionType()

    object PortfolioDistributionTypeEmpty: PortfolioDistributionType()
}
