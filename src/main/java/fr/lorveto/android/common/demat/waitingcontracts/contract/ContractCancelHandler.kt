/*
 * Forwards a contract cancel request, by id, to the abandon interactor.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractInteractor

class ContractCancelHandler(private val interactor: AbandonContractInteractor) {
    fun cancel(contractId: String) {
        interactor.abandonContract(contractId)
    }
}
