/*
 * Turns confirmation outcomes into view calls: an error display or a redirect URL to open.
 */
package fr.lorveto.pisp.confirmation.infrastructure

class ConfirmationPresenter(private val view: ConfirmationView) {

    fun onError() = view.showError()

    fun onRedirect(redirectUrl: String) {
        view.openRedirectUrl(redirectUrl)
    }
}
