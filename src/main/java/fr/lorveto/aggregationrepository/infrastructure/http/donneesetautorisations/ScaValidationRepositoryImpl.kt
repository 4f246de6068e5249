/*
 * Validates an SCA through DataRepository.load with the given data source. The response already is
 * a ScaTokenResult and is passed through unchanged.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ScaValidationRepositoryImpl(
    dataSource: AbstractDataSource<ScaValidationRequest, ScaTokenResult>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ScaValidationRepository,
    DataRepository<ScaValidationRequest, ScaTokenResult, ScaTokenResult>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    override fun validateSca(request: ScaValidationRequest): ScaTokenResult {
        return try {
            load(request)
        } catch (batEx: BnpNetworkException) {
            ScaTokenResult.ScaTokenEmpty
        }
    }

    /**
     * Returns null for every request instead of a key.
     */
    override fun buildCacheKey(param: ScaValidationRequest): String? {
        return null
    }

    override fun transformResponse(response: ScaTokenResult): ScaTokenResult {
        return response
    }
}
