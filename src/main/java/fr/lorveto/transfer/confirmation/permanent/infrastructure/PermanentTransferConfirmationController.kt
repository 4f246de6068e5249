/*
 * Forwards user actions to the interactor and keeps no state: confirming asks it to present the
 * confirmation, and cancelling calls its dispatch.
 */
package fr.lorveto.transfer.confirmation.permanent.infrastructure

import fr.lorveto.transfer.confirmation.permanent.interactor.TransferConfirmationInteractor

class PermanentTransferConfirmationController(
    private val interactor: TransferConfirmationInteractor
) {

    fun confirm() {
        interactor.presentConfirmation()
    }

    fun cancel() {
        interactor.dispatch()
    }

}
