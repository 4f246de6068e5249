/*
 * Handles navigation for an authenticated web view. After each page load it copies cookies from
 * the configured host's /authenticate page into a java.net CookieStore, then hands the URL to the
 * presenter and the base handler. Document download links go to an external PDF viewer instead,
 * and HTTP auth challenges go to a helper.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.util.PdfUtils
import net.norvemex.mescomptes.bourse.newmarket.helper.HttpAuthHelper
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

internal class AuthWebViewClient(
    shouldFollowLinks: Boolean,
    loadingOnlySecureUrls: Boolean,
    finishUrls: List<String>?,
    context: Context,
    viewCallback: WebViewCallback,
    redirectIntent: Intent?,
    deviceManager: DeviceInfoManager,
    userAgentBuilder: WebViewUserAgentProvider,
    cookieManager: CookieSynchronizer,
    webViewUrl: WebViewUrl,
    private val presenter: WebViewCommands,
    private val cookieStore: CookieStore,
    private val webViewUri: Uri,
) : WebViewUrlHandler(shouldFollowLinks, loadingOnlySecureUrls, finishUrls, context, viewCallback, redirectIntent, presenter, deviceManager, userAgentBuilder, cookieManager, webViewUrl) {

    companion object {}

    override fun onPageLoaded(view: WebView, url: String) {
        // Syncing comes first so the store already holds this page's cookies when the presenter
        // and base handler are told of the load.
        syncAuthCookies(url)
        presenter.handleRequestWithUrl(url, webViewUrl)
        super.onPageLoaded(view, url)
    }

    override fun handleUrl(view: WebView, url: Uri): Boolean {
        // A download link opens in the PDF viewer and returns false without reaching the base
        // handler.
        return if (isPdfUrl(url)) {
            PdfUtils.openPdfInViewer(url.toString(), view.context)
            false
        } else {
            super.handleUrl(view, url)
        }
    }

    /**
     * Add the cookie if new
     */
    fun addCookie(name: String, value: String) {
        // Matching is by name and value, so a changed value is stored and replaces the cookie
        // filed under the same name, domain and path.
        val exists = this.cookieStore.cookies.any { it.name == name && it.value == value }

        if (!exists) {
            val authCookie = HttpCookie(name, value)
            // The domain comes from the configured web view URI, not from the page that was
            // loaded.
            authCookie.domain = this.webViewUri.host
            this.cookieStore.add(URI.create("/"), authCookie)
        }
    }

    /**
     * Copy the cookies of the authentication page of the web view host into the cookie store
     */
    fun syncAuthCookies(url: String) {
        val uri = URI.create(url)

        if (uri.host == this.webViewUri.host && uri.path == "/authenticate") {
            this.cookieManager.getCookiesForUrl(url)?.forEach { (name, value) ->
                this.addCookie(name, value)
            }
        }
    }

    override fun onHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Only the handler is passed on; view, host and realm are ignored.
        HttpAuthHelper().onHttpAuthRequest(handler)
    }

    override fun isPdfUrl(url: Uri): Boolean {
        return url.toString().contains("/download.html?docId=")
    }
}
