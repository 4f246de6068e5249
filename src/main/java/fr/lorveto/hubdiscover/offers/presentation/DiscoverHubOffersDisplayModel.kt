/*
 * Pairs the two offer sections, each nullable so either can be missing.
 */
package fr.lorveto.hubdiscover.offers.presentation

data class DiscoverHubOffersDisplayModel(
    val moreOffers: DiscoverHubMoreOffersDisplayModel?,
    val moreOffersForNeeds: DiscoverHubMoreOffersForNeedsDisplayModel?
)
