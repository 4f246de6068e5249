/*
 * Narrows the stored search results to assets whose assetClass exactly equals the given type,
 * case-sensitively, and passes them to the results presenter without changing the stored list.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.interactor

import fr.lorveto.bourse.newmarket.search.infrastructure.presenter.ResultsPresenter
import fr.lorveto.bourse.newmarket.search.infrastructure.repository.AssetValuesHolder

class AssetTypeFilterInteractor(private val presenter: ResultsPresenter,
                                private val inMemory: AssetValuesHolder) {

  fun filterByType(type: String) {
    inMemory.valuesList.filter { it.instrument.assetClass == type }.let {
      presenter.presentResults(it)
    }
  }

}
