/*
 * Holds the title and time text of one displayed news item.
 */
package fr.lorveto.bourse.newmarket.infrastructure.displaymodel

data class NewMarketNewsDisplayModel(
    val title: String,
    val time: String
)
