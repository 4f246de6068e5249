package fr.lorveto.account.message.infrastructure

import android.webkit.WebResourceRequest
import fr.lorveto.account.message.interactor.MessageInteractor

/**
 * Adapts listener callbacks to the interactor.
 */
class MessageNavigationHandler(private val interactor: MessageInteractor) : MessageNavigationListener {

    /**
     * Handles the opening of a link.
     *
     * @param uri The URI requested
     */
    override fun openLink(uri: String) {
        interactor.openLink(uri)
    }

    override fun shouldHandleRequest(request: WebResourceRequest?) {
        // Only non-null URLs reach openLink, as their string form.
        request?.url?.toString()?.apply(::openLink)
    }

}
