/*
 * Fetches product information JSON for a url through the inherited fetchAndTransform and turns it
 * into domain objects. fetchProductInformation builds the header texts and the section list from
 * the template. fetchNextStepAction reads only the template's action and maps it through the
 * NextStepMapper. Each method catches NetworkException and returns a fallback, Failure or
 * NextStepTarget.None, instead of throwing. Slider image paths are prefixed with baseUrl.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.hubproduct.card.repository.NextStepTarget
import fr.lorveto.hubproduct.productinformationdetail.domain.Element as DetailElement
import fr.lorveto.hubproduct.productinformationdetail.domain.DetailItem
import fr.lorveto.hubproduct.productinformationdetail.domain.ProductInformationDetail
import fr.lorveto.hubproduct.productinformationdetail.domain.SliderElement
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException

class ProductInformationDetailRepository (
    dataSource: DataSource<String, JsonProductInformationDetail>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val baseUrl: String,
    private val nextStepActionParser: NextStepMapper
) : CachedRepository<String, JsonProductInformationDetail>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Plain concatenation with no separator: base "b/" and endpoint "x.png" give "b/x.png", so any
     * slash must already be in one of the two parts.
     */
    private fun buildImageUrl(imageEndPoint: String) = baseUrl + imageEndPoint

    /**
     * Maps each JSON detail to the matching domain DetailItem one to one, keeping their order;
     * list and mentions items keep only the text of each of their elements.
     */
    private fun List<JsonDetailType>.mapDetails(): List<DetailItem> {
        return this.map { detail ->
            when (detail) {
                is JsonDetailType.JsonDetailText -> DetailItem.DetailText(detail.text)
                is JsonDetailType.JsonDetailSlider -> {
                    val sliderElementList = detail.elements
                    DetailItem.DetailSlider(
                        sliderElementList.map { SliderElement(picture = buildImageUrl(it.img), text = it.text) }
                    )
                }
                is JsonDetailType.JsonDetailList -> DetailItem.DetailList(detail.title, detail.elements.map { it.text })
                is JsonDetailType.JsonDetailAdvice -> DetailItem.DetailAdvice(title = detail.title, text = detail.text)
                is JsonDetailType.JsonDetailMentions -> DetailItem.DetailMentions(title = detail.title, mentions = detail.elements.map { it.text })
            }
        }
    }

    /**
     * Reads only the first JsonElement and turns each of its items into a domain element named by
     * the item's label; first() throws NoSuchElementException on an empty list, and the
     * NetworkException handlers do not catch it.
     */
    private fun List<JsonElement>.mapItems(): List<DetailElement> {
        return this.first().items.map { item ->
            DetailElement(
                item.label,
                item.detail.mapDetails()
            )
        }
    }

    fun fetchNextStepAction(url: String): NextStepTarget {
        return try {
            // Passes the same key string as fetchProductInformation, formed by prefixing the url,
            // so both calls for one url use one key.
            fetchAndTransform(url, "ProductInformationMobileo$url") { detailElement ->
                nextStepActionParser.map(detailElement.template.action)
            }
        } catch (exception: NetworkException) {
            // A network failure gives no next step, so callers get a value instead of an
            // exception.
            NextStepTarget.None
        }
    }

    fun fetchProductInformation(url: String): ProductInformationDetailResult {
        return try {
            fetchAndTransform(url, "ProductInformationMobileo$url") { detailElement ->
                ProductInformationDetailResult.Success(
                    ProductInformationDetail(
                        title = detailElement.template.headerBar.text,
                        subtitle = detailElement.template.body.title,
                        actionButton = detailElement.template.action.label,
                        elements = detailElement.template.body.elements.mapItems()
                    )
                )
            }
        } catch (exception: NetworkException) {
            // Other exceptions, such as those raised while mapping, are not caught here.
            ProductInformationDetailResult.Failure
        }
    }

    companion object {
    }
}
