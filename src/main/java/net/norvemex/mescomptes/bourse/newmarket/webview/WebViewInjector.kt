/*
 * Declares one call that injects a WebViewNewMarketActivity's dependencies.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview

interface WebViewInjector {
    fun inject(newMarketSearchActivity: WebViewNewMarketActivity)
}
