/*
 * Loads the conditions screen content and maps its JSON template into domain conditions. load
 * calls fetchAndTransform under the MobileoConditions name, which runs mapConditions on the JSON,
 * and any BnpNetworkException becomes an Empty result. The mapping reads the same flat list of
 * body elements three times, picking text, slider and list elements by their type. Their position
 * relative to elements of other kinds therefore does not matter; only the order within each kind
 * does.
 */
package fr.lorveto.mobileo.conditions.infrastructure

import fr.lorveto.mobileo.conditions.domain.Conditions
import fr.lorveto.mobileo.conditions.domain.ConditionsList
import fr.lorveto.mobileo.conditions.domain.ConditionsSlider
import fr.lorveto.mobileo.conditions.domain.ConditionsText
import fr.lorveto.mobileo.conditions.domain.SliderElement
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

internal class ConditionsRepository(dataSource: DataSource<Unit, JsonMobileoConditions>,
                                    cacheManager: CacheManager,
                                    exceptionLogger: ErrorReporter,
                                    private val baseUrl: String) : CachedRepository<Unit, JsonMobileoConditions>(dataSource, cacheManager, exceptionLogger),
        ConditionsSource {

    /**
     * BnpNetworkException and a malformed body that lacks two text elements both become Empty:
     * fetchAndTransform wraps a mapping failure into BadResponseException, a BnpNetworkException.
     */
    override fun load(): ConditionsResult =
            try {
                fetchAndTransform(Unit, MOBILEO_CONDITIONS) { mapConditions(it) }
            } catch (e: BnpNetworkException) {
                ConditionsResult.Empty
            }

    /**
     * All three parts are read from the same body element list.
     */
    private fun mapConditions(conditions: JsonMobileoConditions): ConditionsResult.Success {
        return ConditionsResult.Success(
                response = Conditions(resolveText(conditions.template.body.elements),
                        getSlider(conditions.template.body.elements),
                        resolveList(conditions.template.body.elements)
                ))
    }

    // The first text element is the title, the second one the description
    private fun resolveText(elements: List<JsonElementType>): ConditionsText =
            ConditionsText(
                    title = elements
                            .filterIsInstance<JsonElementType.JsonElementText>()
                            .first()
                            .text,
                    description = elements
                            .filterIsInstance<JsonElementType.JsonElementText>()
                            .get(1)
                            .text
            )

    /**
     * Only the first slider element counts; with none, the slider holds an empty list rather than
     * null, so the presenter always gets a slider to map. Each picture path is turned into a full
     * URL.
     */
    private fun getSlider(elements: List<JsonElementType>): ConditionsSlider =
            ConditionsSlider(
                    sliderElements = elements
                            .filterIsInstance<JsonElementType.JsonElementSlider>()
                            .firstOrNull()
                            ?.elements
                            ?.map {
                                SliderElement(
                                        picture = resolveImageUrl(it.img),
                                        text = it.text
                                )
                            } ?: listOf()
            )

    /**
     * Only the first list element is used; when there is none the result is null, which the
     * presenter passes on as a null list view model.
     */
    private fun resolveList(elements: List<JsonElementType>): ConditionsList? =
            elements.filterIsInstance<JsonElementType.JsonElementList>()
                    .firstOrNull()
                    ?.let {
                        ConditionsList(
                                title = it.title,
                                elements = it.elements.map { it.text }
                        )
                    }

    /**
     * Plain concatenation with no separator added: a base ending in a slash plus "pic.png" gives
     * the base followed by pic.png, so one of the two parts must carry the slash.
     */
    private fun resolveImageUrl(imageEndPoint: String): String =
            baseUrl + imageEndPoint

    companion object {

        /**
         * Name passed to fetchAndTransform for this request.
         */
        private const val MOBILEO_CONDITIONS = "MobileoConditions"
    }

}
