/*
 * Logs the user out of the RPIM portal through the data source, then clears the response cache and
 * every stored cookie, whatever the outcome.
 */
package fr.lorveto.authentication.rpim.logout.repository

import fr.lorveto.core.repository.ReloadRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.net.CookieManager

/**
 * User disconnection service and cookie management.
 */
class LogoutRepository(
    dataSource: AbstractDataSource<Unit, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val cookieManager: CookieManager
)
    : DataRepository<Unit, Unit, Unit>(dataSource, cacheManager, exceptionLogger), ReloadRepository {

    override fun reload() {

        // A network failure is swallowed, so the caller still sees the logout succeed; any other
        // exception still propagates, but only after the finally block has run.
        try {
            load(Unit)
        } catch (ne: BnpNetworkException) {
            /* must clean cached data even if we don't have a response (network error) */
        } finally {
            // This runs on success and on failure alike, so no cached data or session cookie
            // survives the logout.
            cacheManager.clear()
            cookieManager.cookieStore.removeAll()
        }
    }

    override fun buildCacheKey(param: Unit): String? = null
    override fun transformToEntity(param: Unit, response: Unit) = onResponse(param, response)
    fun onResponse(param: Unit, response: Unit) {}
}
