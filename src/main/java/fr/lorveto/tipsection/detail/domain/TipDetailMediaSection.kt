/*
 * Titled media section of a tip detail, holding its media items in list order.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailMediaSection(
    val title: String,
    val media: List<TipDetailMedia>
)
