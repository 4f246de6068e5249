/*
 * Entry point into email activation. Each method forwards straight to ActivationInteractor, which
 * reports back through its presenter rather than by a return value.
 */
package fr.lorveto.fiabilisationemail.activation.infrastructure

import fr.lorveto.fiabilisationemail.activation.interactor.ActivationInteractor

class ActivationGateway(
    private val interactor: ActivationInteractor
) {

    fun displayStoredEmail() {
        this.interactor.showStoredEmail()
    }

    fun activateEmail(email: String, emailId: String) {
        this.interactor.activate(email, emailId)
    }

}
