/*
 * Holds the title, time and link of one displayed video news item.
 */
package fr.lorveto.bourse.newmarket.infrastructure.displaymodel

data class NewMarketVideoNewsDisplayModel(
    val title: String,
    val time: String,
    val url: String
)
