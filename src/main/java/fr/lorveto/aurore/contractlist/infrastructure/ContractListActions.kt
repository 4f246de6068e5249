/*
 * Turns user taps on the contract list into interactor calls. Each handler forwards straight to
 * one interactor method and keeps no state of its own.
 */
package fr.lorveto.aurore.contractlist.infrastructure

import fr.lorveto.aurore.contractlist.interactor.ContractListInteractor

class ContractListActions(val interactor: ContractListInteractor) {

    /////////////////////
    // Action handlers //
    /////////////////////

    fun onNewContractClicked() {
        interactor.showPendingContracts()
    }

    fun onHelpClicked() {
        interactor.showAllContracts()
    }

}
