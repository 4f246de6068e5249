/*
 * Forwards each waiting-contracts action straight to the list interactor, adding no logic or
 * checks of its own.
 */
package fr.lorveto.android.common.demat.waitingcontracts

import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor

class WaitingContractsController(private val interactor: WaitingContractListInteractor) : WaitingContractsActions {

    override fun openContract(id: String) = interactor.openContractScreen(id)

    override fun load() = interactor.loadWaitingContracts()
}
