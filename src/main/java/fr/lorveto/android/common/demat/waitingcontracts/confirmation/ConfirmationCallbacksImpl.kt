/*
 * Forwards each confirmation action straight to the contract details interactor: confirm loads the
 * contract's details, while cancel loads the signed contract for the same id.
 */
package fr.lorveto.android.common.demat.waitingcontracts.confirmation

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsInteractor

class ConfirmationCallbacksImpl(private val interactor: ContractDetailsInteractor) : ConfirmationCallbacks {

    override fun confirm(contractId: String) {
        interactor.loadContractDetails(contractId)
    }

    override fun cancel(contractId: String) {
        interactor.loadSignedContract(contractId)
    }
}
