/*
 * Starts a new load of the portfolio distribution by delegating to the interactor.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.distribution.interactor.PortfolioDistributionInteractor

class PortfolioDistributionRefresher(private val interactor: PortfolioDistributionInteractor) {

    fun refresh() {
        interactor.loadPortfolioDistribution()
    }
}
