/*
 * Receives a size result together with the contract id it belongs to.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

interface ContractSizePresenter {
    fun showSize(screenType: ContractScreenTypeWithId)
}
