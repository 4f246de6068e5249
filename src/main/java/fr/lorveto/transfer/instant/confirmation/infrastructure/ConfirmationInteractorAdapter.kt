/*
 * Forwards screen actions to the confirmation interactor: confirm triggers load, and refreshFees
 * re-runs presentConfirmation.
 */
package fr.lorveto.transfer.instant.confirmation.infrastructure

import fr.lorveto.transfer.instant.confirmation.interactors.InstantConfirmationInteractor

class ConfirmationInteractorAdapter(
    private val interactor: InstantConfirmationInteractor
) {
    fun confirm() {
        interactor.load()
    }

    fun refreshFees() {
        interactor.presentConfirmation()
    }
}
