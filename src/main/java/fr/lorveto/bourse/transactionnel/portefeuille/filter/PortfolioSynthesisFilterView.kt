/*
 * Display contract for sort filters: a load error, or the filter options.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter

import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.FilterViewModel

interface PortfolioSynthesisFilterView {
    fun showLoadError()
    fun showFilters(filterViewModel: FilterViewModel)
}
