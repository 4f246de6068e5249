/*
 * Pushes a view model's cookies into the WebView cookie manager, keyed by the origin of the page
 * URL instead of the full URL.
 */
package fr.lorveto.android.common.bourse.newmarket.webview.cookies

import android.webkit.CookieManager
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.android.common.webview.viewmodel.WebViewUrlViewModel
import java.net.CookieStore
import java.net.URI

internal class NewMarketCookieManager(cookieStore: CookieStore, cookieManager: CookieManager):
        CookieSynchronizer(cookieStore, cookieManager) {
    override fun syncCookies(viewModel: WebViewUrlViewModel) {
        val uri = URI.create(viewModel.webViewUrl)
        // Extract origin (scheme and host) of the web view URL
        val origin = uri.scheme + "://" + uri.host
        setCookies(viewModel.cookies, origin)
    }
}
