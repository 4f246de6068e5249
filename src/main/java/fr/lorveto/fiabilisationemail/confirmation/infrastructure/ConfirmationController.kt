/*
 * Forwards the confirmation trigger to the interactor, which reads the stored state and drives the
 * presenter.
 */
package fr.lorveto.fiabilisationemail.confirmation.infrastructure

import fr.lorveto.fiabilisationemail.confirmation.interactor.ConfirmationInteractor

class ConfirmationController(private val interactor: ConfirmationInteractor) {
    fun confirm() {
        interactor.execute()
    }
}
