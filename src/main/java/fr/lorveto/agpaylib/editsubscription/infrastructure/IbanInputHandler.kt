package fr.lorveto.agpaylib.editsubscription.infrastructure

import fr.lorveto.agpaylib.editsubscription.interactor.EditSubscriptionInteractor

/**
 * Forwards user actions to the interactor without adding logic, so ordering and error handling
 * live there.
 */
class IbanInputHandler(
    private val interactor: EditSubscriptionInteractor,
) {

    /** Soumet l'IBAN à l'interacteur. */
    fun submitIban(iban: String) {
        interactor.submitIban(iban)
    }

    /** Charge la liste de comptes. */
    fun loadAccounts() {
        interactor.loadAccounts()
    }
}
