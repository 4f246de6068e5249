/*
 * Display data for one tip: its text, icon URL and id.
 */
package fr.lorveto.tipsection

data class TipViewModel(
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val id: Int
)
