/*
 * Converts the Discover hub JSON response into domain entities, going from the template's header
 * bar and body down into the two optional offer sections and their elements. Picture paths are
 * prefixed with the base URL. Each element's templateType picks the destination type, and its URL
 * is prefixed with the base URL unless it already contains an http or https scheme. Null sections
 * and null element lists stay null rather than becoming empty.
 */
package fr.lorveto.hubdiscover.offers.data

import fr.lorveto.hubdiscover.offers.domain.BodyEntity
import fr.lorveto.hubdiscover.offers.domain.DiscoverHubOffersEntity
import fr.lorveto.hubdiscover.offers.domain.MoreOffersElementEntity
import fr.lorveto.hubdiscover.offers.domain.MoreOffersEntity
import fr.lorveto.hubdiscover.offers.domain.MoreOffersForNeedsElementEntity
import fr.lorveto.hubdiscover.offers.domain.MoreOffersForNeedsEntity
import fr.lorveto.hubdiscover.offers.domain.OffersDestination

class OffersMapper(private val baseUrl: String) {
    fun mapDiscoverHubOffers(json: JsonDiscoverHubOffersResponse): DiscoverHubOffersEntity = DiscoverHubOffersEntity(
        headerText = json.template.headerBar.text,
        body = mapBody(json.template.body),
    )

    private fun mapBody(jsonBody: JsonBody): BodyEntity = BodyEntity(
        moreOffers = mapMoreOffers(jsonBody.moreOffers),
        moreOffersForNeeds = mapMoreOffersForNeeds(jsonBody.moreOffersForNeeds),
    )

    /**
     * Elements keep the order in which they were received; the order field is copied, not used to
     * sort.
     */
    private fun mapMoreOffers(moreOffers: JsonMoreOffersResponse?): MoreOffersEntity? {
        if (moreOffers == null) return null
        return MoreOffersEntity(
            title = moreOffers.title,
            subtitle = moreOffers.subtitle,
            elements = moreOffers.elements?.map { element ->
                MoreOffersElementEntity(
                    type = element.type,
                    order = element.order,
                    pictureUrl = element.picture?.let { imageUrl(it) },
                    title = element.title,
                    action = mapTemplate(element.templateType, element.template),
                    link = element.link,
                )
            },
        )
    }

    /**
     * Same shape as mapMoreOffers, with the extra subtitle and isNew fields copied through
     * unchanged.
     */
    private fun mapMoreOffersForNeeds(moreOffersForNeeds: JsonMoreOffersForNeedsResponse?): MoreOffersForNeedsEntity? {
        if (moreOffersForNeeds == null) return null
        return MoreOffersForNeedsEntity(
            title = moreOffersForNeeds.title,
            subtitle = moreOffersForNeeds.subtitle,
            elements = moreOffersForNeeds.elements?.map { element ->
                MoreOffersForNeedsElementEntity(
                    title = element.title,
                    subtitle = element.subtitle,
                    order = element.order,
                    pictureUrl = element.picture?.let { imageUrl(it) },
                    isNew = element.isNew,
                    type = element.type,
                    action = mapTemplate(element.templateType, element.template),
                    link = element.link,
                )
            },
        )
    }

    /**
     * A null or unrecognised templateType gives a null action. A known type with a null template
     * maps an empty string, which has no scheme and so resolves to baseUrl alone.
     */
    private fun mapTemplate(templateType: String?, template: String?): OffersDestination? = when (templateType) {
        "ficheProduit" -> OffersDestination.ProductCard(url = withBaseUrl(template ?: ""))
        "sousHub" -> OffersDestination.SousHub(url = withBaseUrl(template ?: ""))
        "allOffers" -> OffersDestination.AllOffers(url = withBaseUrl(template ?: ""))
        else -> null
    }

    // Relative templates are resolved against the base URL, absolute ones are kept as they are.
    private fun withBaseUrl(template: String): String = if (template.hasUrlPrefix()) {
        template
    } else {
        "$baseUrl$template"
    }

    /**
     * Unlike withBaseUrl, this always prefixes, even when the picture path is already absolute.
     */
    private fun imageUrl(imageEndPoint: String): String = "$baseUrl$imageEndPoint"

    private fun String.hasUrlPrefix(): Boolean = urlPrefixes.any { contains(it) }

    private companion object {
        private val urlPrefixes = listOf("http://", "https://")
    }
}
