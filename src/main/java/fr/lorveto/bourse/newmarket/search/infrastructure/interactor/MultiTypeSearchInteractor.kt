/*
 * Runs one repository search per InstrumentType for the same cleaned text and ranks each
 * successful non-empty result with AssetSearchInteractor. It stores the concatenation in the
 * shared AssetValuesHolder before presenting it. A single stored asset is opened directly by ISIN;
 * otherwise the grouped list is shown.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.interactor

import fr.lorveto.bourse.newmarket.search.infrastructure.InstrumentType
import fr.lorveto.bourse.newmarket.search.infrastructure.cleanText
import fr.lorveto.bourse.newmarket.search.infrastructure.domain.NewMarketSearchAsset
import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.GroupedSearchPresenter
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.AssetValuesHolder
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchRepository
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.NewMarketSearchResult

class MultiTypeSearchInteractor(private val presenter: GroupedSearchPresenter,
                                private val repository: NewMarketSearchRepository,
                                private val inMemory: AssetValuesHolder,
                                private val assetDelegateInteractor: AssetSearchInteractor) {

  fun presentResults() {
    // Zero results also take the grouped path, so presentGroupedResults then receives an empty
    // list.
    if (inMemory.valuesList.size == 1) {
      presenter.selectInstrument(inMemory.valuesList.first().instrument.isin)
    } else {
      presenter.presentGroupedResults(inMemory.valuesList)
    }
  }

  fun searchAllTypes(value: String) {
    value.cleanText().let { cleanValue ->
      val searchResults = mutableListOf<NewMarketSearchAsset>()
      // map is eager, so every type's search runs before any result is checked. Lists are appended
      // in InstrumentType order with no dedup across types.
      InstrumentType.values().map { repository.searchByType(cleanValue, it) }.forEach {
        if (it is NewMarketSearchResult.Success) {
          if (it.assetList.isNotEmpty()) {
            // Ranking gets the value as received rather than cleanValue, so its length picks the
            // ordering rule.
            searchResults.addAll(assetDelegateInteractor.searchAssets(it.assetList, value))
          }
        } else if (it == NewMarketSearchResult.Failure) {
          presenter.hideLoading()
          // Leaves the holder untouched and skips presentResults, discarding results already
          // gathered for earlier types.
          return@let
        }
      }
      inMemory.valuesList = searchResults
      presentResults()
    }
  }

}
