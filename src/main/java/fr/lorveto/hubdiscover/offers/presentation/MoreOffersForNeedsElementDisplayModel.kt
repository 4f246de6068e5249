/*
 * Needs-section element: the more-offers element fields plus an optional subtitle and a new flag.
 */
package fr.lorveto.hubdiscover.offers.presentation

data class MoreOffersForNeedsElementDisplayModel(
    val title: String,
    val subtitle: String?,
    val isNew: Boolean,
    val order: Int,
    val pictureUrl: String?,
    val type: ElementType2,
    val action: OfferDestination?,
    val link: String?
)
