/*
 * Intercepts URLs loaded in the profile web view. Each URL goes through RedirectUrlMatcher, and a
 * contract-signature link opens the native summary screen through ContractSignatureNavigator.
 * Every other URL falls back to the WebViewUrlHandler behaviour set up by the constructor
 * arguments, which are passed through unchanged.
 */
package net.norvemex.mescomptes.profile.info.webview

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

class ProfileWebViewClient(
    shouldFollowLinks: Boolean,
    loadingOnlySecureUrls: Boolean,
    finishUrls: List<String>?,
    private val context: Context,
    viewCallback: WebViewCallback,
    redirect: Intent?,
    presenter: WebViewCommands,
    deviceManager: DeviceInfoManager,
    userAgentBuilder: WebViewUserAgentProvider,
    cookieManager: CookieSynchronizer,
    webViewUrl: WebViewUrl,
) : WebViewUrlHandler(
        shouldFollowLinks,
        loadingOnlySecureUrls,
        finishUrls,
        context,
        viewCallback,
        redirect,
        presenter,
        deviceManager,
        userAgentBuilder,
        cookieManager,
        webViewUrl
    ) {
    /**
     * A fresh matcher and navigator are created on each call, and neither keeps any state between
     * calls.
     */
    override fun handleUrl(view: WebView, url: Uri): Boolean {
        val redirectAction = RedirectUrlMatcher().resolveAction(url)
        return when (redirectAction) {
            is RedirectAction.GoToContractSignature -> {
                ContractSignatureNavigator(context).openContractSignature(redirectAction)
                // For signature links this returns true and never calls super.handleUrl.
                true
            }
            // A signature URL without a usable id-pcc value also resolves to NoRedirect and lands
            // here.
            RedirectAction.NoRedirect -> super.handleUrl(view, url)
        }
    }
}
