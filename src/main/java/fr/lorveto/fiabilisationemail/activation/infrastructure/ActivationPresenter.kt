/*
 * Passes interactor results to the ActivationView unchanged: either an address to display or an
 * error with no details.
 */
package fr.lorveto.fiabilisationemail.activation.infrastructure

class ActivationPresenter(private val view: ActivationView) {

    fun presentEmailAddress(emailAddress: String) {
        this.view.showEmailAddress(emailAddress)
    }

    fun presentError() {
        this.view.showError()
    }

}
