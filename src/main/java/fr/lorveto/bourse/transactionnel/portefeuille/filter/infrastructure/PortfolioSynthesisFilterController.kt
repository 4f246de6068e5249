/*
 * Entry point for sort actions from the view, passing each one to the filter interactor without
 * keeping any state of its own.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn
import fr.lorveto.bourse.transactionnel.portefeuille.filter.interactor.PortfolioSynthesisFilterInteractor

class PortfolioSynthesisFilterController(
    val portfolioSynthesisFilterInteractor: PortfolioSynthesisFilterInteractor
) {
    fun sortBy(sortColumn: PortfolioSortColumn, isAscending: Boolean) {
        portfolioSynthesisFilterInteractor.sortBy(sortColumn, isAscending)
    }

    /**
     * Nothing is reset here; it only asks the interactor to present the filters again.
     */
    fun clearSort() {
        portfolioSynthesisFilterInteractor.presentFilters()
    }
}
