/*
 * Maps search assets into a flat display list for a SearchView2 and forwards showLoading and
 * hideLoading to it. Presenting results does not touch the loading state, so the caller orders
 * showLoading, presentResults and hideLoading itself.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.presenter

import fr.lorveto.bourse.newmarket.search.infrastructure.builder.SearchDisplayMapper
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset

class SearchPresenter(
    private val view: SearchView2,
    private val builder: SearchDisplayMapper
) {

    fun presentResults(data: List<NewMarketSearchAsset>) {
        view.showResults(SearchDisplayModel.SearchAssetDisplayModel(builder.toDisplayAssets(data)))
    }

    fun showLoading() {
        view.showLoading()
    }

    fun hideLoading() {
        view.hideLoading()
    }
}
