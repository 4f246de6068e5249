/*
 * One item in the offers-for-needs section; isNew is a nullable Int, not a Boolean.
 */
package fr.lorveto.hubdiscover.offers.domain

data class MoreOffersForNeedsElementEntity(
    val title: String?,
    val subtitle: String?,
    val order: Int?,
    val pictureUrl: String?,
    val isNew: Int?,
    val type: String?,
    val action: OffersDestination?,
    val link: String?
)
