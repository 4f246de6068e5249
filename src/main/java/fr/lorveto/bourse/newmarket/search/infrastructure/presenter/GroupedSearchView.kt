/*
 * Receiver for GroupedSearchPresenter: opens an instrument by ISIN, shows a display model and ends
 * loading.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.presenter

import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel

interface GroupedSearchView {
    fun openInstrument(isinCode: String)
    fun showResults(displayModel: SearchDisplayModel)
    fun hideLoading()
}
