/*
 * Forwards each abandon outcome to the matching ContractResultView method with no extra handling.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractPresenter

/**
 * Maps abandon results onto the result view.
 */
class ContractPresenterCallbacks(private val view: ContractResultView) : AbandonContractPresenter {
    override fun onFailure() {
        view.onFailure()
    }

    override fun onSuccess() {
        view.onSuccess()
    }
}
