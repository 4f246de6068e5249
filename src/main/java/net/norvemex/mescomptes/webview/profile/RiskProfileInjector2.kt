/*
 * Declares one inject method that takes a RiskProfileWebView to receive its dependencies.
 */
package net.norvemex.mescomptes.webview.profile

interface RiskProfileInjector2 {
    @Suppress("unused")
    fun inject(activity: RiskProfileWebView)
}
