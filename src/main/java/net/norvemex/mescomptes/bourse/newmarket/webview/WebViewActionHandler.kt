/*
 * Declares one action that a handler performs on a given WebViewHost.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview

interface WebViewActionHandler {
    fun handleAction(webViewHost: WebViewHost)
}
