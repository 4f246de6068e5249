/*
 * Answers whether the client's aggregation indicator is set, fetching the client-info response
 * through the inherited cached-repository helper under a fixed key. The response is reduced to its
 * aggregation flag, and a network failure of the caught type yields false instead of propagating.
 */
package fr.lorveto.udc.accounts.repository

import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class InfosClientRepository(
    dataSource: DataSource<Unit, InfosClientResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : CachedRepository<Unit, InfosClientResponse>(dataSource, cacheManager, exceptionLogger) {

    fun isInfosClientEnabled(): Boolean {
        return try {
            fetchAndTransform(Unit, WS_PREF_INFOSCLIENT) {
                it.data.indicators.aggregation
            }
        } catch (e: BnpNetworkException) {
            // Only this network exception type is caught; any other exception still reaches the
            // caller.
            false
        }
    }

    companion object {
        private const val WS_PREF_INFOSCLIENT = "WS_PREF_INFOSCLIENT"
    }
}
