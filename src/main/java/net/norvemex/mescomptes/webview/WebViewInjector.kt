/*
 * Declares the one injection entry point for BaseWebView2 controllers.
 */
package net.norvemex.mescomptes.webview

interface WebViewInjector {

    fun inject(webView: BaseWebView2)
}
