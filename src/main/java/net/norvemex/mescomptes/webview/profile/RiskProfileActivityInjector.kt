/*
 * Declares one inject method that takes a WebViewRiskProfileActivity to receive its dependencies.
 */
package net.norvemex.mescomptes.webview.profile

interface RiskProfileActivityInjector {
    @Suppress("unused")
    fun inject(activity: WebViewRiskProfileActivity)
}
