/*
 * Passes each link the WebView would load to the MessageNavigationListener as a request object.
 * Returning true keeps the WebView from loading the link itself.
 */
package fr.lorveto.android.common.notificationcenter.list

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import fr.lorveto.account.message.infrastructure.MessageNavigationListener

internal class AccountMessageLinkRequestClient(
        private val accountMessageLinkController: MessageNavigationListener
): WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        accountMessageLinkController.shouldHandleRequest(request)
        return true
    }
}
