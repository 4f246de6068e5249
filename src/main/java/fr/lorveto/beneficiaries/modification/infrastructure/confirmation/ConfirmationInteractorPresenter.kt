/*
 * Relays confirmation actions to ModificationConfirmInteractor without keeping state: confirm,
 * clearPending, and a keypass success, which becomes validateStrongAuthentication.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

import fr.lorveto.beneficiaries.modification.interactor.ModificationConfirmInteractor

class ConfirmationInteractorPresenter(private val interactor: ModificationConfirmInteractor) {

    fun confirm() {
        interactor.confirm()
    }

    fun clearPending() {
        interactor.clearPending()
    }

    fun onKeypassSuccess() {
        interactor.validateStrongAuthentication()
    }
}
