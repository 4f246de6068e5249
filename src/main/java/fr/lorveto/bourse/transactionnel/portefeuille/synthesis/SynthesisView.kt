/*
 * Declares the two display callbacks a portfolio synthesis screen implements: one for the
 * per-security lines and one for the overall summary.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis

import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioSynthesisViewModel
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure.PortfolioTitreViewModel

interface SynthesisView {
    fun showPortfolioLines(portfolioLines: List<PortfolioTitreViewModel>)
    fun showPortfolioSummary(vm: PortfolioSynthesisViewModel)
}
