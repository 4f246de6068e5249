/*
 * load and refresh each hand off straight to the interactor's matching call, with no state or
 * checks of their own.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.synthesis.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.interactor.PortfolioSynthesisInteractor

class PortfolioSynthesisController(
    private val interactor: PortfolioSynthesisInteractor,
) {
    fun load() {
        interactor.loadPortfolio()
    }

    fun refresh() {
        interactor.refreshPortfolio()
    }
}
