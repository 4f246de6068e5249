/*
 * Turns interactor output into view models and pushes them to the view. The synthesis response
 * becomes the summary header, and each titre becomes one row, in list order, through the shared
 * transformer.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.domain.PortfolioTitre
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor.PortfolioSynthesisResponse
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisView
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.transformer.PortfolioSynthesisViewModelTransformer

class PortfolioSynthesisPresenter(
    private val view: SynthesisView,
    private val portfolioSynthesisViewModelTransformer: PortfolioSynthesisViewModelTransformer,
) {
    fun showSynthesis(entity: PortfolioSynthesisResponse) {
        view.showPortfolioSummary(vm = portfolioSynthesisViewModelTransformer.toHeaderViewModel(entity))
    }

    fun showTitres(titres: List<PortfolioTitre>) {
        // An empty list still reaches the view, as an empty row list.
        view.showPortfolioLines(titres.map(portfolioSynthesisViewModelTransformer::toRowViewModel))
    }
}
