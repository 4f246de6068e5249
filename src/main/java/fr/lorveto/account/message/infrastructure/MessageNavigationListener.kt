package fr.lorveto.account.message.infrastructure

import android.webkit.WebResourceRequest

/**
 * Receives links opened from message content.
 */
interface MessageNavigationListener {
    /**
     * Handles the opening of a link.
     *
     * @param uri The URI requested
     */
    fun openLink(uri: String)

    /**
     * A null request, or one with no URL, is ignored.
     */
    fun shouldHandleRequest(request: WebResourceRequest?)
}
