/*
 * One tip row inside a category, identified by id and shown with an icon.
 */
package fr.lorveto.hubdiscover.tips.presentation

data class TipItemDisplayModel(
    val id: Int,
    val iconUrl: String,
    val title: String,
    val subtitle: String
)
