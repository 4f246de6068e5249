/*
 * Pairs a numeric id with a name for one instrument type.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel

data class NewMarketSearchTypesDisplayModel(
        val id: Int,
        val name: String
)
