/*
 * The whole offers page: a required header text plus its body sections.
 */
package fr.lorveto.hubdiscover.offers.domain

data class DiscoverHubOffersEntity(
    val headerText: String,
    val body: BodyEntity
)
