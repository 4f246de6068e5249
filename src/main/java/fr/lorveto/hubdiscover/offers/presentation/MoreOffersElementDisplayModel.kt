/*
 * Display data for one more-offers element, with an optional destination, link and picture.
 */
package fr.lorveto.hubdiscover.offers.presentation

data class MoreOffersElementDisplayModel(
    val title: String,
    val order: Int,
    val pictureUrl: String?,
    val type: ElementType2,
    val action: OfferDestination?,
    val link: String?
)
