/*
 * Wraps a fetch result: Failure for a network error, or Success carrying the domain outcome, which
 * may itself be empty or blocked.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history.repository

import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.domain.PortfolioMovementResult as PortfolioMovementDomainResult

sealed class PortfolioMovementResult {
    object Failure : PortfolioMovementResult()
    data class Success(val type: PortfolioMovementDomainResult) : PortfolioMovementResult()
}
