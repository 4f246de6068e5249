/*
 * Search output as a flat asset list or as titled groups; sealed, so `when` over it needs no else
 * branch.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel

sealed class SearchDisplayModel {
    data class SearchAssetDisplayModel(val assetList: List<NewMarketSearchAssetDisplayModel>) : SearchDisplayModel()
    data class SearchResultAssetDisplayModel(val assetList: List<NewMarketSearchResultAssetDisplayModel>) : SearchDisplayModel()
}
