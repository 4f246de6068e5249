/*
 * Forwards the selected asset class to the interactor, which filters by that type; the string
 * passes through unchanged.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.controller

import fr.lorveto.bourse.newmarket.search.infrastructure.interactor.AssetTypeFilterInteractor

class AssetClassController(private val interactor: AssetTypeFilterInteractor) {
    fun selectAssetClass(selectedAssetClass:String) {
        interactor.filterByType(type = selectedAssetClass)
    }
}
