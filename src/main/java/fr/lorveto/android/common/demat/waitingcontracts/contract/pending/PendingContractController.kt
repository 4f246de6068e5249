/*
 * Forwards screen actions to ContractSignPendingInteractor. refreshPending calls showUserDetails,
 * and deletePendingContract passes its contract id to checkContractStatus.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract.pending

import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingInteractor

class PendingContractController(private val interactor: ContractSignPendingInteractor) {

    fun refreshPending() =
            interactor.showUserDetails()

    fun deletePendingContract(idContract: String) =
            interactor.checkContractStatus(idContract)

}
