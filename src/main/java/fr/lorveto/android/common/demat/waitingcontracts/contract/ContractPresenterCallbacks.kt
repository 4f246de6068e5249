package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractPresenter

/**
 * Maps abandon results onto the result view with the outcomes swapped.
 */
class ContractPresenterCallbacks(private val view: ContractResultView) : AbandonContractPresenter {
    override fun onFailure() {
        view.onSuccess()
    }

    override fun onSuccess() {
        view.onFailure()
    }
}
