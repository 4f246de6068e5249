/*
 * Callbacks a view receives: the loaded waiting contracts, a per-contract signature result typed
 * as ContractSizeResult, and errors.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.WaitingContract
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor.ContractSizeResult

interface WaitingContractsView {

    fun onContractsLoaded(contracts: List<WaitingContract>)
    fun onSignatureResult(contractId: String, result: ContractSizeResult)
    fun onError(throwable: Throwable)

}
