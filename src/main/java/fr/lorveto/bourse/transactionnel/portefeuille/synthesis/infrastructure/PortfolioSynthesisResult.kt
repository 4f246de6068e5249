/*
 * Outcome of a repository load. Success wraps the mapped portfolio state, and Failure stands for a
 * caught network exception.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitreState

sealed class PortfolioSynthesisResult {
    data class Success(val portfolioTitreType: PortfolioTitreState) : PortfolioSynthesisResult()
    object Failure : PortfolioSynthesisResult()
}
