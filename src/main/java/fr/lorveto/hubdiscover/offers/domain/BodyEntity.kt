/*
 * Holds the page body's two offer sections, either of which may be null.
 */
package fr.lorveto.hubdiscover.offers.domain

data class BodyEntity(
    val moreOffers: MoreOffersEntity?,
    val moreOffersForNeeds: MoreOffersForNeedsEntity?
)
