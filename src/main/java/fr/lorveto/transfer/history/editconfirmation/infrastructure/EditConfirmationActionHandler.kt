/*
 * Forwards the confirm click to the interactor, which refreshes the repository and then shows the
 * confirmation.
 */
package fr.lorveto.transfer.history.editconfirmation.infrastructure

import fr.lorveto.transfer.history.editconfirmation.interactor.EditConfirmationInteractor

class EditConfirmationActionHandler(
    private val interactor: EditConfirmationInteractor
) {
    fun onConfirmClicked() {
        interactor.confirmEdit()
    }
}
