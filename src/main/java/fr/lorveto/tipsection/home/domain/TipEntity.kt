/*
 * One tip: an id, an icon URL, a title and a subtitle.
 */
package fr.lorveto.tipsection.home.domain

data class TipEntity (
    val id: Int,
    val iconUrl: String,
    val title: String,
    val subtitle: String
)
