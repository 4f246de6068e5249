/*
 * The more-offers section: optional title, subtitle and list of items.
 */
package fr.lorveto.hubdiscover.offers.domain

data class MoreOffersEntity(
    val title: String?,
    val subtitle: String?,
    val elements: List<MoreOffersElementEntity>?
)
