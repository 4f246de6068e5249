/*
 * One item in the more-offers section; every field is nullable, including its destination.
 */
package fr.lorveto.hubdiscover.offers.domain

data class MoreOffersElementEntity(
    val type: String?,
    val order: Int?,
    val pictureUrl: String?,
    val title: String?,
    val action: OffersDestination?,
    val link: String?
)
