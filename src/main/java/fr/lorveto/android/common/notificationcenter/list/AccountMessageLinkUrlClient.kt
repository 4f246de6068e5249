/*
 * Passes each non-null URL the WebView would load to the listener's openLink. It always returns
 * true, so the WebView never loads the URL itself, and a null URL is simply dropped.
 */
package fr.lorveto.android.common.notificationcenter.list

import android.webkit.WebView
import android.webkit.WebViewClient
import fr.lorveto.account.message.infrastructure.MessageNavigationListener

internal class AccountMessageLinkUrlClient(
        private val accountMessageLinkController: MessageNavigationListener
): WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        url?.let { accountMessageLinkController.openLink(it) }
        return true
    }
}
