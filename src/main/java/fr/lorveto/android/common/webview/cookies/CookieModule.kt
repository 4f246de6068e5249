/*
 * Creates the two cookie helpers: a synchronizer bound to the given store and the platform's
 * shared WebView CookieManager, and an InternalCookieProvider whose base URL comes from the data
 * source factory's server.
 */
package fr.lorveto.android.common.webview.cookies

import android.webkit.CookieManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import java.net.CookieStore

class CookieModule {

    fun createCookieSynchronizer(
        cookieStore: CookieStore
    ): CookieSynchronizer {
        val cookieManager = CookieManager.getInstance()
        return CookieSynchronizer(cookieStore, cookieManager)
    }

    fun createCookieProvider(
        cookieStore: CookieStore,
        dataSourceFactory: DataSourceFactory
    ): CookieProvider {
        return InternalCookieProvider(cookieStore, dataSourceFactory.server.buildBaseUrl())
    }
}
