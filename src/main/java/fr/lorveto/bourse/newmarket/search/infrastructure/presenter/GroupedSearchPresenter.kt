/*
 * Maps search assets into sectioned results for a GroupedSearchView and forwards loading and
 * instrument-opening calls to it. It holds no state, and showing results does not hide loading, so
 * callers invoke hideLoading separately.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.presenter

import fr.lorveto.bourse.newmarket.search.infrastructure.builder.SearchDisplayMapper
import fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel.SearchDisplayModel
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset

class GroupedSearchPresenter(
    private val view: GroupedSearchView,
    private val builder: SearchDisplayMapper
) {

    fun presentGroupedResults(data: List<NewMarketSearchAsset>) {
        // Sections come from buildSectionsFromAssets, not the flat toDisplayAssets used by the
        // other presenters.
        val resultList = SearchDisplayModel.SearchResultAssetDisplayModel(builder.buildSectionsFromAssets(data))
        view.showResults(resultList)
    }

    fun hideLoading() {
        view.hideLoading()
    }

    fun selectInstrument(isinCode: String) {
        view.openInstrument(isinCode)
    }
}
