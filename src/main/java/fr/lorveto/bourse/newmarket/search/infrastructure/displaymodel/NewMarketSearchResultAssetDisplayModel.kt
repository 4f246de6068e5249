/*
 * Groups assets under a title and type, together with their show-all text.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel

data class NewMarketSearchResultAssetDisplayModel(
        val title: String,
        val type: String,
        val list: List<NewMarketSearchAssetDisplayModel>,
        val showAllText: String
)
