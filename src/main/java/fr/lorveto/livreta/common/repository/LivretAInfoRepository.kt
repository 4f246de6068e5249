/*
 * Fetches Livret A information through the inherited cached fetch-and-transform path and turns the
 * same JSON response into two domain views. One view holds the deposit amounts and the other holds
 * the conditions reminder. Both loaders pass Unit as the parameter and the endpoint's enum name as
 * the cache key. They differ only in the transform they pass in. A NetworkException becomes a null
 * result, and any other exception propagates to the caller.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.domain.LivretAMontantsVersement
import fr.lorveto.livreta.common.domain.LivretARappelConditionsInfo
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.NetworkException

class LivretAInfoRepository(
    dataSource: DataSource<Unit, JsonLivretAInfoResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
)
: CachedRepository<Unit, JsonLivretAInfoResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Yields null instead of throwing when fetchAndTransform raises NetworkException, so callers
     * must handle a missing value.
     */
    fun loadDepositAmounts() = try {
        fetchAndTransform(
            param = Unit,
            cacheKey = ServiceEndpoint.URL_INFOS_LIVRETA.name,
            transformToEntityLambda = ::transformToMontantsVersement
        )
    }
    catch (e: NetworkException) {
        null
    }

    /**
     * Uses the same cache key as loadDepositAmounts, but maps the response to date, rate and cap.
     */
    fun loadRappelConditions() = try {
        fetchAndTransform(
            param = Unit,
            cacheKey = ServiceEndpoint.URL_INFOS_LIVRETA.name,
            transformToEntityLambda = ::transformToRappelConditionEntity
        )
    }
    catch (e: NetworkException) {
        null
    }

    /**
     * Renames initialDepositAmount to initDepositAmount and copies capAmount unchanged.
     */
    fun transformToMontantsVersement(response: JsonLivretAInfoResponse) = LivretAMontantsVersement(
        capAmount = response.capAmount,
        initDepositAmount = response.initialDepositAmount
    )

    fun transformToRappelConditionEntity(response: JsonLivretAInfoResponse) = LivretARappelConditionsInfo(
        date = response.date,
        rate = response.rate,
        capAmount = response.capAmount
    )

}
