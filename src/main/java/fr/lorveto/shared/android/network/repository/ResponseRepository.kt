/*
 * Narrows responses to BaseResponse so that, when DataRepository.load validates a fetched
 * response, a business error is thrown as BusinessRuleException before transformToEntity runs.
 */
package fr.lorveto.shared.android.network.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.response.BaseResponse

/**
 * Specialized [DataRepository] with data throwing.
 *
 * If [RESPONSE] fetching return a business error, [BusinessRuleException] is thrown.
 */
abstract class ResponseRepository<PARAM, RESPONSE : BaseResponse<*>, ENTITY>(
    dataSource: DataSource<PARAM, RESPONSE>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<PARAM, RESPONSE, ENTITY>(dataSource, cacheManager, exceptionLogger) {

    override fun validateResponse(response: RESPONSE, param: PARAM) {
        // Runs the base validation first, so any checks added there still apply.
        super.validateResponse(response, param)
        // On error, this invalidates the data source for param, logs the error and throws.
        throwIfError(response, param)
    }
}
