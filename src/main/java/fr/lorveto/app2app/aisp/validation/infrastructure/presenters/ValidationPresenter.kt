/*
 * Forwards each presenter call straight to a ValidationView, and is open so a result presenter can
 * add outcome calls.
 */
package fr.lorveto.app2app.aisp.validation.infrastructure.presenters

import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationView

open class ValidationPresenter(val view: ValidationView) {
    fun showLoading() {
        view.showLoading()
    }

    fun showInvalidCredential() {
        view.showInvalidCredential()
    }

    /**
     * Generic errors go to the view's cancel-error screen.
     */
    fun showError() {
        view.showCancelError()
    }

    fun showTimeout() {
        view.showTimeout()
    }
}
