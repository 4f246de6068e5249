/*
 * Web client that keeps a web view on a single endpoint. It passes every constructor argument
 * straight to WebViewUrlHandler and replaces only the URL check. Whenever a URL reaches handleUrl
 * and its full string differs from the URL_RIDT_PART key, the view callback is told to finish with
 * a null result.
 */
package net.norvemex.mescomptes.webview.identifianttelematique

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import fr.lorveto.android.common.helpers.WebViewUserAgentProvider
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.WebViewUrlHandler
import fr.lorveto.android.common.webview.cookies.CookieSynchronizer
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Custom webClient that handles webview feedbacks
 */
class IdentifiantTelematiqueWebClient(shouldFollowLinks: Boolean,
                                      loadingOnlySecureUrls: Boolean,
                                      finishUrls: List<String>?,
                                      private val context: Context,
                                      private val viewCallback: WebViewCallback,
                                      redirect: Intent?,
                                      presenter: WebViewCommands,
                                      deviceManager: DeviceInfoManager,
                                      userAgentBuilder: WebViewUserAgentProvider,
                                      cookieManager: CookieSynchronizer,
                                      webViewUrl: WebViewUrl
) : WebViewUrlHandler(shouldFollowLinks,
        loadingOnlySecureUrls,
        finishUrls,
        context,
        viewCallback,
        redirect,
        presenter,
        deviceManager,
        userAgentBuilder,
        cookieManager,
        webViewUrl) {

    /**
     * Override from web client
     * Finishes the webview when the loaded url is not the RIDT part
     */
    override fun handleUrl(view: WebView, url: Uri): Boolean {
        // Only the mismatch case acts. A URL whose string equals the key passes through with
        // nothing done.
        when {
            url.toString() != ServiceEndpoint.URL_RIDT_PART.key -> {
                viewCallback.finishWithResult(null)
            }
        }
        // Returns true in both cases and never calls the base handleUrl, so no URL gets the base
        // class's handling.
        return true
    }
}
