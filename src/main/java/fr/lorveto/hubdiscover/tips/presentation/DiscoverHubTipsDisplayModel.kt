/*
 * Tips section display data: a header title and subtitle over category cells.
 */
package fr.lorveto.hubdiscover.tips.presentation

data class DiscoverHubTipsDisplayModel(
    val title: String,
    val subtitle: String,
    val cells: List<TipsCategoryDisplayModel>
)
