/*
 * Loads eligibility through DataRepository with a Unit parameter, caches it under the eligibility
 * endpoint key, and reduces the response to a Boolean.
 */
package fr.lorveto.cashback.core.eligibility.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository that handles data related to eligibility.
 *
 */
class EligibilityRepository(
    dataSource: DataSource<Unit, JsonCashbackEligibilityResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonCashbackEligibilityResponse, Boolean>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Only ELIGIBLE gives true, and NOT_ELIGIBLE gives false.
     */
    override fun transformResponse(response: JsonCashbackEligibilityResponse) = response.result == EligibilityResult.ELIGIBLE

    /**
     * Because the parameter is Unit, every call shares this single cache entry.
     */
    override fun buildCacheKey(param: Unit) = ServiceEndpoint.WS_CASHBACK_ELIGIBILITY.key

    /**
     * A BnpNetworkException yields false, so callers cannot tell a failure from ineligibility. Any
     * other exception still propagates.
     */
    fun isEligible(): Boolean = try {
        load(Unit)
    } catch (e: BnpNetworkException) {
        false
    }

}
