/*
 * Pairs a contract id with the size result that picks its screen.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

data class ContractScreenTypeWithId(val id: String, val screenType: WaitingContractListInteractor.ContractSizeResult)
