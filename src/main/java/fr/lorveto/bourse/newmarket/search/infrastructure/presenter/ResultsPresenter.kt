/*
 * Maps search assets into a flat display list for a ResultsView in one call, with no loading state
 * and no data kept between calls.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.presenter

import fr.lorveto.bourse.newmarket.search.infrastructure.builder.SearchDisplayMapper
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset

class ResultsPresenter(
    private val view: ResultsView,
    private val builder: SearchDisplayMapper
) {

    fun presentResults(data: List<NewMarketSearchAsset>) {
        view.showResults(SearchDisplayModel.SearchAssetDisplayModel(builder.toDisplayAssets(data)))
    }
}
