/*
 * Maps each error kind to a pair of title and message string resources, wraps them in an
 * ErrorViewModel and hands it to the ErrorView. It also builds an access-denied redirect URI for
 * the view and forwards close requests to it. Every public show method funnels through showError,
 * so the view only ever receives view models.
 */
package fr.lorveto.app2app.aisp.error.infrastructure

import fr.lorveto.app2app.R
import java.net.URLEncoder

class ErrorPresenter(@JvmField val view: ErrorView) {

    fun showError(titleStringRes: Int,
                  messageStringRes: Int) {
        val viewModel = ErrorViewModel(titleStringRes = titleStringRes,
                messageStringRes = messageStringRes)
        view.showError(viewModel = viewModel)
    }

    fun showCancellationError() {
        showError(titleStringRes = R.string.fr_lorveto_app2app_error_title_cancellation,
                messageStringRes = R.string.fr_lorveto_app2app_error_message_cancellation)
    }

    fun showExpiryError() {
        showError(titleStringRes = R.string.fr_lorveto_app2app_error_title_expiry,
                messageStringRes = R.string.fr_lorveto_app2app_error_message_expiry)
    }

    fun close() {
        view.close()
    }

    fun showNoOptionError() {
        showError(titleStringRes = R.string.fr_lorveto_app2app_error_title_no_option,
                messageStringRes = R.string.fr_lorveto_app2app_error_message_no_option)
    }

    fun showTechnicalError() {
        showError(titleStringRes = R.string.fr_lorveto_app2app_error_title_technical_error,
                messageStringRes = R.string.fr_lorveto_app2app_error_message_technical_error)
    }

    fun showWrongCodeError() {
        showError(titleStringRes = R.string.fr_lorveto_app2app_error_title_wrong_code,
                messageStringRes = R.string.fr_lorveto_app2app_error_message_wrong_code)
    }

    fun redirectAccessDenied(redirectUri: String,
                             state: String) {
        val separator = if (redirectUri.contains('?')) "&" else "?"
        // Only state is URL-encoded as UTF-8, and redirectUri is inserted as given. A state of "a
        // b" becomes "a+b", and "x&y" becomes "x%26y", so it cannot split the query.
        val uri = String.format("%s%serror=access_denied&state=%s", redirectUri, separator,
                URLEncoder.encode(state, "UTF-8"))
        view.redirect(uri = uri)
    }

    companion object {}
}
