/*
 * Keeps the portfolio synthesis sort choice in shared filter state and reports it through the
 * presenter. sortBy writes the column and order into that state, and presentFilters reads them
 * back, so what presentFilters shows depends on the last sortBy call.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.interactor

import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterPresenter
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState

class PortfolioSynthesisFilterInteractor(
        private val portfolioSynthesisFilterInMemoryRepository: PortfolioSynthesisFilterState,
        private val portfolioSynthesisFilterPresenter: PortfolioSynthesisFilterPresenter
) {
    fun sortBy(sortColumn: PortfolioSortColumn, ascending: Boolean) {
        portfolioSynthesisFilterInMemoryRepository.sortColumn = sortColumn
        // A true flag maps to SortOrder.ASC and false maps to SortOrder.DESC; no other order can
        // be stored from here.
        portfolioSynthesisFilterInMemoryRepository.sortType = if (ascending) SortOrder.ASC else SortOrder.DESC
        portfolioSynthesisFilterPresenter.onLoadError()
    }

    fun presentFilters() {
        // values() lists every PortfolioSortColumn constant in declaration order, so the presenter
        // always gets the full column list along with the current selection.
        portfolioSynthesisFilterPresenter.showFilters(PortfolioSortColumn.values().toList(), portfolioSynthesisFilterInMemoryRepository.sortColumn, portfolioSynthesisFilterInMemoryRepository.sortType)
    }
}
