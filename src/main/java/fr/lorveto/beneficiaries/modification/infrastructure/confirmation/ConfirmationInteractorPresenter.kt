package fr.lorveto.beneficiaries.modification.infrastructure.confirmation

import fr.lorveto.beneficiaries.modification.interactor.ModificationConfirmInteractor

/**
 * Each UI event forwards exactly one interactor call, with no state kept here.
 */
class ConfirmationInteractorPresenter(private val interactor: ModificationConfirmInteractor) {

    fun onConfirm() {
        interactor.confirm()
    }

    fun onValidate() {
        interactor.clearPending()
    }

    fun onCancel() {
        interactor.validateStrongAuthentication()
    }
}
