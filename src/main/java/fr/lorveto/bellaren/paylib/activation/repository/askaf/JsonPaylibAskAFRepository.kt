/*
 * Asks the service for a transaction id for an account through the inherited fetchAndTransform. It
 * passes no cache key and keeps only transactionId from the reply.
 */
package fr.lorveto.bellaren.paylib.activation.repository.askaf

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class JsonPaylibAskAFRepository(
    dataSource: DataSource<JsonPaylibAskAFParams, JsonPaylibAskAFResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonPaylibAskAFParams, JsonPaylibAskAFResponse>(dataSource, cacheManager, exceptionLogger) {
    fun fetchTransactionId(account: String): String? {
        return try {
            // Fixed strong-authentication type sent with every request.
            val boundedAuthenticationIndex = "04"
            fetchAndTransform(
                JsonPaylibAskAFParams(boundedAuthenticationIndex, account),
                cacheKey = null,
                transformToEntityLambda = { json -> json.transactionId }
            )
        } catch (e: BnpNetworkException) {
            // Network failures yield null instead of an exception, so callers must check for null.
            null
        }
    }

    companion object {}
}
