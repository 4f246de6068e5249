/*
 * Loads the carbon footprint reduction document through the shared repository base class and turns
 * the raw JSON into domain entities. fetchResult wraps load in a result type, while
 * transformResponse maps each section, turning empty strings into null and prefixing image paths
 * with the base URL.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import fr.lorveto.carbonfootprint.reduction.domain.CarbonCompensationEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonCompensationTwoEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonEngagementEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonFootprintReductionEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonReductionEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarouselEntity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class CarbonReductionRepository(
    dataSource: DataSource<Unit, CarbonFootprintReductionJSON>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val baseUrl: String
    ):
    DataRepository<Unit, CarbonFootprintReductionJSON, CarbonFootprintReductionEntity>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    /**
     * Only BnpNetworkException becomes a Failure; any other exception thrown by load propagates to
     * the caller.
     */
    fun fetchResult(): CarbonReductionResult{
        return try {
            val data = load(Unit)
            CarbonReductionResult.Success(data)
        } catch (e: BnpNetworkException){
            CarbonReductionResult.Failure(e)
        }
    }

    /**
     * Builds one entity per section; reduction, compensation and engagement are dereferenced
     * directly, while compensation2 is handled as nullable.
     */
    override fun transformResponse(response: CarbonFootprintReductionJSON): CarbonFootprintReductionEntity {
        val reductionEntity = with(response.reduction){
            CarbonReductionEntity(
                prefixWithBaseUrl(picto),
                nonEmptyOrNull(title),
                nonEmptyOrNull(title2),
                nonEmptyOrNull(text),
                nonEmptyOrNull(text1),
                nonEmptyOrNull(text2),
                nonEmptyOrNull(subtitle),
                nonEmptyOrNull(subtitle2),
                nonEmptyOrNull(subtitle3),
                carousel = mapCarousel(carousel),
                carousel2 = mapCarousel(carousel2)
            )
        }

        val compensationEntity = with(response.compensation){
            CarbonCompensationEntity(
                prefixWithBaseUrl(picto),
                nonEmptyOrNull(title),
                nonEmptyOrNull(text),
                prefixWithBaseUrl(logo),
                mapCarousel(carousel),
                nonEmptyOrNull(ending)
            )
        }


        // An absent compensation2 section yields a null entity rather than one full of nulls.
        val compensationTwoEntity = response.compensation2?.let { json ->
            CarbonCompensationTwoEntity(
                nonEmptyOrNull(json.title),
                nonEmptyOrNull(json.subtitle),
                nonEmptyOrNull(json.text),
                mapCarousel(json.carousel)
            )
        }

        val engagementEntity = with(response.engagement) {
            CarbonEngagementEntity(
                prefixWithBaseUrl(picto),
                nonEmptyOrNull(title),
                nonEmptyOrNull(text),
                carousel?.map { carouselJson ->
                    with(carouselJson) {
                        CarouselEntity(
                            id,
                            name,
                            prefixWithBaseUrl(categoryPicto),
                            prefixWithBaseUrl(background),
                            nonEmptyOrNull(title),
                            nonEmptyOrNull(text),
                            nonEmptyOrNull(url)
                        )
                    }
                }
            )
        }

        return CarbonFootprintReductionEntity(reductionEntity, compensationEntity, compensationTwoEntity, engagementEntity)
    }

    /**
     * Keeps id and name as received, prefixes the picture paths and nulls empty texts; a null list
     * stays null and an empty list stays empty.
     */
    private fun mapCarousel(carousel: List<CarouselJSON>?) = carousel?.map { carouselJson ->
        with(carouselJson) {
            CarouselEntity(
                id,
                name,
                prefixWithBaseUrl(categoryPicto),
                prefixWithBaseUrl(background),
                nonEmptyOrNull(title),
                nonEmptyOrNull(text),
                nonEmptyOrNull(url)
            )
        }
    }

    /**
     * Param is Unit, so the key is the same constant for every call, taken from the endpoint's
     * enum name.
     */
    override fun buildCacheKey(param: Unit) = ServiceEndpoint.URL_CARBON_FOOTPRINT_REDUCTION.name

    /**
     * Plain concatenation with no separator: with baseUrl "B/" the path "pic.png" gives
     * "B/pic.png", while null or "" gives null so no bare base URL is produced.
     */
    private fun prefixWithBaseUrl(value: String?) = if (!value.isNullOrEmpty()) baseUrl + value else null

    /**
     * Normalizes "" to null so the domain entities use null as the single marker for missing text;
     * blank strings such as " " are kept.
     */
    private fun  nonEmptyOrNull(value: String?) = if (value.isNullOrEmpty()) null else value
}
