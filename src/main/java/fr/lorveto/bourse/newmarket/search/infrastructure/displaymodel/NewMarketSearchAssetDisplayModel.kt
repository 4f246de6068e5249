/*
 * Groups what one search result shows about an asset; as a data class, it compares by value.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel

data class NewMarketSearchAssetDisplayModel(
        val market: NewMarketSearchMarketDisplayModel,
        val instrument: NewMarketSearchInstrumentDisplayModel,
        val symbol: String,
        val id: String
)
