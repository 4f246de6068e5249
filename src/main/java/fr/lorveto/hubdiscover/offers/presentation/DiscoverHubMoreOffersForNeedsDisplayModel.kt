/*
 * Title, subtitle and element list for the offers-for-needs section.
 */
package fr.lorveto.hubdiscover.offers.presentation

data class DiscoverHubMoreOffersForNeedsDisplayModel(
    val title: String,
    val subtitle: String,
    val elements: List<MoreOffersForNeedsElementDisplayModel>
)
