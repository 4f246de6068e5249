/*
 * Loads eligibility through the shared CachedRepository and turns the JSON response into a domain
 * Eligibility wrapped in EligibilityResponse.Success. The fetch runs synchronously on the caller's
 * thread. A BnpNetworkException becomes Unavailable instead of propagating, so callers branch on
 * the sealed result.
 */
package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.mobileo.verification.domain.Eligibility

internal class EligibilityRepositoryImpl(
        dataSource: DataSource<Unit, JsonMobileoEligibilityResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonMobileoEligibilityResponse>(
        dataSource,
        cacheManager,
        exceptionLogger
), EligibilityRepository {

    override fun fetchEligibility(): EligibilityResponse = try {
        // Passes no cache key, where the verification-info repository passes a named one.
        fetchAndTransform(Unit, cacheKey = null, transformToEntityLambda = ::transformToEntity)
    } catch (networkException: BnpNetworkException) {
        // Only BnpNetworkException is caught here, and any other exception reaches the caller.
        EligibilityResponse.Unavailable
    }

    /**
     * Copies the eligibility flag and the cause code, which the presenter later maps to a message.
     */
    private fun transformToEntity(response: JsonMobileoEligibilityResponse): EligibilityResponse.Success {
        return EligibilityResponse.Success(Eligibility(response.eligibility, response.codeCause))
    }
}
