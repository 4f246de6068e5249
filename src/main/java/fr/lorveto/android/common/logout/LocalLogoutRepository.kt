/*
 * Logs out locally with no network call: reload disables the data source factory, clears the cache
 * manager and empties the cookie store.
 */
package fr.lorveto.android.common.logout

import fr.lorveto.core.repository.ReloadRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import java.net.CookieManager

class LocalLogoutRepository(private val factory: DataSourceFactory, private val cacheManager: CacheManager, private val cookieManager: CookieManager) : ReloadRepository {
  /**
   * Remove all data in cache
   */
  override fun reload() {
    factory.enabled = false
    cacheManager.clear()
    // Removing every cookie from the java.net CookieManager store drops any session cookies that
    // later requests would otherwise send.
    cookieManager.cookieStore.removeAll()
  }
}
