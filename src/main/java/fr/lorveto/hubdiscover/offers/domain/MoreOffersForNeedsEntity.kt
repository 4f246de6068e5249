/*
 * The offers-for-needs section: optional title, subtitle and list of items.
 */
package fr.lorveto.hubdiscover.offers.domain

data class MoreOffersForNeedsEntity(
    val title: String?,
    val subtitle: String?,
    val elements: List<MoreOffersForNeedsElementEntity>?
)
