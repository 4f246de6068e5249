/*
 * Title, subtitle and element list for the more-offers section.
 */
package fr.lorveto.hubdiscover.offers.presentation

data class DiscoverHubMoreOffersDisplayModel(
    val title: String,
    val subtitle: String,
    val elements: List<MoreOffersElementDisplayModel>
)
