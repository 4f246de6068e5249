/*
 * Names a market by numeric id for display in search results.
 */
package fr.lorveto.bourse.newmarket.search.infrastructure.displaymodel

data class NewMarketSearchMarketDisplayModel(
        val id: Int,
        val name: String
)
