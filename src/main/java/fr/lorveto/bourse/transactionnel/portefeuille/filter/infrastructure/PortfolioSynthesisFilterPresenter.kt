/*
 * Turns sort filter data into a view model and pushes it to the view, or forwards a load error.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure

import fr.lorveto.bourse.transactionnel.portefeuille.PortfolioSortLabels
import fr.lorveto.bourse.transactionnel.portefeuille.common.SortOrder
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioSynthesisFilterView
import fr.lorveto.bourse.transactionnel.portefeuille.filter.domain.PortfolioSortColumn

class PortfolioSynthesisFilterPresenter(
    private val view: PortfolioSynthesisFilterView,
    val sortColumnLabelTransformer: PortfolioSortLabels
) {
    fun onLoadError() {
        view.showLoadError()
    }

    private fun toSortColumnViewModel(sortColumnEnum: PortfolioSortColumn, currentSortColumn: PortfolioSortColumn) = SortColumnViewModel(
        sortColumnEnum,
        sortColumnLabelTransformer.getSortColumnLabel(sortColumnEnum),
        sortColumnEnum == currentSortColumn
    )

    /**
     * Each available column gets its label from the label transformer and is marked checked only
     * when it equals the current column, so if the current column is missing from the list nothing
     * is checked. The list order is kept: [LIBELLE, COURS] with current COURS gives checked flags
     * [false, true].
     */
    fun showFilters(filtersAvailable: List<PortfolioSortColumn>, currentSortColumn: PortfolioSortColumn, currentSortType: SortOrder) {
        val filtersListViewModel = filtersAvailable
            .map { toSortColumnViewModel(it, currentSortColumn) }
        val currentSortTypeIsAscending = currentSortType.isAscending
        view.showFilters(FilterViewModel(filtersListViewModel, currentSortTypeIsAscending))
    }


}
