/*
 * Declares one inject method through which an IdentifiantTelematiqueWebView receives its
 * dependencies.
 */
package net.norvemex.mescomptes.webview.identifianttelematique

interface IdentifiantTelematiqueInjector {
    @Suppress("unused")
    fun inject(webView: IdentifiantTelematiqueWebView)
}
