/*
 * Routes the arbitration web view's e-consent links into the app and leaves all other URLs to the
 * shared WebViewUrlHandler. Each handled URL is parsed into a WebViewAction. A contract-signature
 * action opens the native summary screen through ContractSignatureNavigator. NoAction hands the
 * same view and URL back to the base handler, with its constructor settings.
 */
package net.norvemex.mescomptes.conseilbpf.arbitration.webview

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
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.WebViewAction.GoToContractSignature
import net.norvemex.mescomptes.conseilbpf.arbitration.webview.WebViewAction.NoAction

internal class ArbitrationWebViewClient(
    followLinks: Boolean,
    onlySecureUrls: Boolean,
    finishUrls: List<String>?,
    context: Context,
    viewCallback: WebViewCallback,
    redirectIntent: Intent?,
    presenter: WebViewCommands,
    deviceManager: DeviceInfoManager,
    userAgentBuilder: WebViewUserAgentProvider,
    cookieManager: CookieSynchronizer,
    webViewUrl: WebViewUrl,
) : WebViewUrlHandler(followLinks, onlySecureUrls, finishUrls, context, viewCallback, redirectIntent, presenter, deviceManager, userAgentBuilder, cookieManager, webViewUrl) {

    /**
     * Kept because the constructor parameter is not a property, and the navigator needs a Context
     * to start the activity.
     */
    private val appContext = context

    override fun handleUrl(view: WebView, url: Uri): Boolean {
        val parser = ArbitrationUrlParser()
        val action = parser.parseAction(url)

        // The when is exhaustive over the sealed WebViewAction, so a new subtype must be handled
        // here before this compiles.
        return when (action) {
            is GoToContractSignature -> {
                val navigator = ContractSignatureNavigator(appContext)
                navigator.openContractSignature(action)
                // Reports the URL as handled, and the base handler is never called for it.
                true
            }
            NoAction -> super.handleUrl(view, url)
        }
    }

}
