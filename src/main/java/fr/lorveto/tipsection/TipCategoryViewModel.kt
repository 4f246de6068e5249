/*
 * Display data for a tip section header and its category cells.
 */
package fr.lorveto.tipsection

data class TipCategoryViewModel(
        val title: String,
        val subtitle: String,
        val cells: List<CategoryViewModel>
)
