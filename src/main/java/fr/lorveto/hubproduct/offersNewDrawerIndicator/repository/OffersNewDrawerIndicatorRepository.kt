/*
 * Turns the remote response into a domain entity wrapped in Success, and turns network failures
 * into Empty. The inherited load receives the data source, cache manager and logger through
 * DataRepository and uses the fixed key below.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.repository

import fr.lorveto.hubproduct.offersNewDrawerIndicator.domain.OffersNewDrawerIndicatorEntity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class OffersNewDrawerIndicatorRepository(dataSource: DataSource<Unit, JsonOffersNewDrawerIndicatorResponse>,
                                         cacheManager: CacheManager, logger: ErrorReporter) :
    DataRepository<Unit, JsonOffersNewDrawerIndicatorResponse, OffersNewDrawerIndicatorResult>(
        dataSource,
        cacheManager,
        logger
    ) {

    fun toDomain(response: JsonOffersNewDrawerIndicatorResponse): OffersNewDrawerIndicatorEntity {
        return OffersNewDrawerIndicatorEntity(response.newOffers.showForPart,
            response.newOffers.showForPro, response.newOffers.showForBpf)
    }

    /**
     * The param is Unit, so every load shares this single cache key.
     */
    override fun buildCacheKey(param: Unit): String {
        return ServiceEndpoint.URL_GELULE_PARAM.key
    }

    /**
     * Always yields Success; Empty only comes from the catch in loadResult.
     */
    override fun transformResponse(response: JsonOffersNewDrawerIndicatorResponse): OffersNewDrawerIndicatorResult.Success {
        return OffersNewDrawerIndicatorResult.Success(toDomain(response))
    }

    /**
     * Only BnpNetworkException becomes Empty; any other exception thrown by load propagates to the
     * caller.
     */
    fun loadResult(): OffersNewDrawerIndicatorResult {
        return try {
            load(Unit)
        } catch (bnpNetworkException: BnpNetworkException) {
            OffersNewDrawerIndicatorResult.Empty
        }
    }
}
