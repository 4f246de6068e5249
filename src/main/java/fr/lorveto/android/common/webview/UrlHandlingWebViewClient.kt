/*
 * Adapts the platform WebViewClient to a WebViewUrlHandler, forwarding the page-finished, HTTP
 * auth and navigation callbacks so that every URL decision is made in the handler.
 */
package fr.lorveto.android.common.webview

import android.annotation.TargetApi
import android.os.Build
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

@TargetApi(Build.VERSION_CODES.N)
class UrlHandlingWebViewClient(private val urlHandler: WebViewUrlHandler) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // Calls a script hook in the page before the handler is notified.
        view.loadUrl("javascript:BnpApp.pageLoaded()")
        urlHandler.onPageLoaded(view, url)
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
        urlHandler.onHttpAuthRequest(view, handler, host, realm)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Returning true cancels the WebView's own load of the request.
        return urlHandler.handleUrl(view, request.url)
    }
}
