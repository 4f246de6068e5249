/*
 * Declares the callback that takes a ProductWebView; ProductWebView.prepareView calls it on a new
 * component.
 */
package net.norvemex.mescomptes.producthub.webview

interface WebViewCreatedListener {
  fun onWebViewCreated(productWebView: ProductWebView)
}
