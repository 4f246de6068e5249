/*
 * Sends the opposed-debit init request and exposes it to OppoDebitCacheRepository callers as
 * resetCache. The result type is Unit. transformResponse only passes the response to
 * validateResponse, which performs no checks.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.oppodebit.OpposedDebitInitResponse
import fr.lorveto.core.repository.oppodebit.OppoDebitCacheRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class OpposedDebitInitRepository(
    dataSource: DataSource<Unit, OpposedDebitInitResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, OpposedDebitInitResponse, Unit>(dataSource, cacheManager, exceptionLogger), OppoDebitCacheRepository {

    @Throws(NetworkException::class)
    override fun resetCache() {
        // The loaded value is discarded, so the caller only sees whether the request ran or threw
        // a NetworkException.
        load(Unit)
    }

    /**
     * No cache key is built for this request.
     */
    override fun buildCacheKey(param: Unit): Nothing? = null

    override fun transformResponse(response: OpposedDebitInitResponse) {
        validateResponse(response)
    }

    // The init response carries nothing that needs to be extracted.
    fun validateResponse(response: OpposedDebitInitResponse) {
    }
}
