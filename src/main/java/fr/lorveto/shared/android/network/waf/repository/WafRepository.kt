/*
 * A cached repository over the WAF data source with no parameter and no result. refresh runs one
 * fetch through CachedRepository and discards whatever comes back. Only BnpNetworkException is
 * swallowed there, so any other exception still reaches the caller.
 */
package fr.lorveto.shared.android.network.waf.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class WafRepository(
    dataSource: DataSource<Unit, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, Unit>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Fetches the data, ignoring the result and network errors.
     */
    fun refresh() {
        try {
            fetchAndTransform(Unit, null) { }
        } catch (e: BnpNetworkException) {
            // NOOP
        }
    }
}
