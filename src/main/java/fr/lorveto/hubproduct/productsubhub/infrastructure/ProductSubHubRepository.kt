/*
 * Fetches the sub-hub JSON through the inherited fetchAndTransform and maps it into the domain
 * ProductSubHub. Sections and elements map one to one, with picto and template paths prefixed by
 * baseUrl. New-offer text is kept only inside its dated window. A BnpNetworkException becomes
 * Failure, and other exceptions reach the caller.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import fr.lorveto.hubproduct.productsubhub.domain.Element
import fr.lorveto.hubproduct.productsubhub.domain.ProductSubHub
import fr.lorveto.hubproduct.productsubhub.domain.Section
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

class ProductSubHubRepository(
    dataSource: DataSource<String, JsonProductSubHub>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val baseUrl: String,
    private val dateFormatter: DateFormatter
) : CachedRepository<String, JsonProductSubHub>(dataSource, cacheManager, exceptionLogger) {

    /**
     * This is read once at construction, so every later fetch checks offer dates against that day.
     */
    private val today = LocalDate.now()

    private fun mapElements(elements: List<JsonElement>) = elements.map { jsonElement ->
        val startNewOffer = parseDate(jsonElement.startNewOffer)
        val endNewOffer = parseDate(jsonElement.endNewOffer)

        Element(
            title = jsonElement.title,
            picto = buildUrl(jsonElement.picto),
            type = jsonElement.type,
            deepLink = buildUrl(jsonElement.template),
            capsule = jsonElement.capsule,
            text = jsonElement.text,
            // The new-offer text is kept only while today lies within the offer period
            textNewOffer = jsonElement.textNewOffer.takeIf {
                // Both ends are inclusive. A missing date, or a start after the end (which makes
                // the range empty), drops the text; a start and end both equal to today keep it.
                startNewOffer != null &&
                        endNewOffer != null &&
                        today in startNewOffer..endNewOffer
            },
            textRSE = jsonElement.textRSE
        )
    }

    private fun mapSections(sections: List<JsonSection>) = sections.map { jsonSection ->
        Section(jsonSection.title, mapElements(jsonSection.elements))
    }

    /**
     * Null or blank input returns null without calling the formatter, which hides the element's
     * new-offer text.
     */
    private fun parseDate(date: String?): LocalDate? = if (date.isNullOrBlank()) {
        null
    } else {
        dateFormatter.parseSmallDate(date)
    }

    /**
     * Returns null unless callCelebrus is true and the point is non-blank; the presenter shows its
     * banner only for a non-null point.
     */
    private fun extractInteractionPoint(crmd: JsonCrmd): String? =
        crmd.takeIf { it.callCelebrus && it.interactionPoint.isNotBlank() }?.interactionPoint

    fun fetchProductSubHub(url: String): ProductSubHubResult {
        return try {
            fetchAndTransform(url, "ProductSubHub$url") { jsonProductSubhub ->
                ProductSubHubResult.Success(
                    ProductSubHub(
                        jsonProductSubhub.template.headerBar.text,
                        jsonProductSubhub.template.headerBar.subTitle,
                        mapSections(jsonProductSubhub.template.body.mainContent.sections),
                        jsonProductSubhub.template.body.crmd?.let { extractInteractionPoint(it) }
                    )
                )
            }
        } catch (exception: BnpNetworkException) {
            ProductSubHubResult.Failure
        }
    }

    /**
     * This is plain concatenation with no separator, so base/ plus img.png gives base/img.png and
     * one side must carry the slash.
     */
    private fun buildUrl(endPoint: String): String = baseUrl + endPoint
}
