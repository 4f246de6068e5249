/*
 * Turns the interactor's outcome into one of the two view callbacks.
 */
package fr.lorveto.app2app.aisp.consent.cancel.infrastructure

class CancelConsentPresenter(private val view: ConsentCancelView) {

    fun presentSuccess() = view.showCancelSuccess()

    fun presentError() = view.showCancelError()
}
