/*
 * Loads the compensation coefficient through the shared cached-repository flow and returns a
 * fallback value instead of throwing on a network failure. Both methods pass the same cache key
 * and differ only in how they map the response.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class CoeffCompensationRepository(
    dataSource: DataSource<Unit, JsonCoeffContributionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonCoeffContributionResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun loadCoeff(): CoeffResult {
        return try {
            fetchAndTransform(
                param = Unit,
                cacheKey = ServiceEndpoint.COEFF_COMPENSATION_URL.key,
                transformToEntityLambda = CoeffMapper
            )
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is caught here, so any other exception from fetching or
            // mapping still reaches the caller.
            CoeffResult.Unavailable
        }
    }

    fun loadCoeffValue(): Int? {
        return try {
            fetchAndTransform(
                param = Unit,
                cacheKey = ServiceEndpoint.COEFF_COMPENSATION_URL.key,
                transformToEntityLambda = CoeffValueMapper
            )
        } catch (e: BnpNetworkException) {
            // null tells the caller that the value could not be loaded.
            null
        }
    }
}
