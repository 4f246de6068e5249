/*
 * Describes an instrument for display, including its asset class and a list of type entries.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel

data class NewMarketSearchInstrumentDisplayModel(
        val id: String,
        val name: String,
        val shortName: String,
        val isin: String,
        val assetClass: String,
        val types: List<NewMarketSearchTypesDisplayModel>
)
