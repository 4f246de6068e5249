/*
 * A tip category with list and header images and its own tips.
 */
package fr.lorveto.hubdiscover.tips.presentation

data class TipsCategoryDisplayModel(
    val id: Int,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val imageHeaderUrl: String,
    val tips: List<TipItemDisplayModel>
)
