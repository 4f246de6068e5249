/*
 * Forwards WebView callbacks to a WebViewUrlHandler: the handler's return value decides whether a
 * URL load is overridden, and HTTP auth requests pass through with their nullable arguments.
 */
package fr.lorveto.android.common.webview

import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class DelegatingWebViewClient(val delegate: WebViewUrlHandler) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return delegate.handleUrl(view, Uri.parse(url))
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The page's pageLoaded script is invoked before the handler is told.
        view.loadUrl("javascript:BnpApp.pageLoaded()")
        delegate.onPageLoaded(view, url)
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        appHttpAuthHandler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {


        delegate.onHttpAuthRequest(view, appHttpAuthHandler, host, realm)
    }
}
