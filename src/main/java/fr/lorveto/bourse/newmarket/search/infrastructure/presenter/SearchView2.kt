/*
 * Receiver for SearchPresenter: shows results, and starts or ends the loading state through
 * separate calls.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.presenter

import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel

interface SearchView2 {
    fun showResults(displayModel: SearchDisplayModel)
    fun showLoading()
    fun hideLoading()
}
