/*
 * Immutable display data for one tip category and its tips, in order.
 */
package fr.lorveto.tipsection

data class CategoryViewModel(
    val id: Int,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val imageHeaderUrl: String,
    val tips: List<TipViewModel>
)
