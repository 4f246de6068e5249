/*
 * Builds the two cookie objects for the new-market web view over one shared CookieStore: a
 * synchronizer writing into the process-wide WebView CookieManager, and a provider returning
 * cookie header values.
 */
package fr.lorveto.android.common.bourse.newmarket.webview.cookies

import android.webkit.CookieManager
import fr.lorveto.android.common.webview.cookies.CookieProvider
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import java.net.CookieStore

class NewMarketCookieFactory {
    fun createWebViewCookieManager(cookieStore: CookieStore): CookieSynchronizer =
            NewMarketCookieManager(cookieStore, CookieManager.getInstance())

    fun createCookieHandler(cookieStore: CookieStore): CookieProvider =
            NewMarketCookieHandler(cookieStore)
}
