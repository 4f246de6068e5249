/*
 * Entry point for the confirmation action: confirm hands control to the interactor and returns
 * once the result has been presented.
 */
package fr.lorveto.demat.subscription.confirmation.infrastructure

import fr.lorveto.demat.subscription.confirmation.interactor.ConfirmationInteractor

class ConfirmationController(val interactor : ConfirmationInteractor) {

    fun confirm() {
        interactor.execute()
    }
}
