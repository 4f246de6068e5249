/*
 * Outcome of a distribution fetch: Success wraps the distribution type, and Failure stands for a
 * caught network error.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.distribution.domain.PortfolioDistributionType

sealed class PortfolioDistributionResult {

    data class Success(val type: PortfolioDistributionType) : PortfolioDistributionResult()

    object Failure : PortfolioDistributionResult()
}
