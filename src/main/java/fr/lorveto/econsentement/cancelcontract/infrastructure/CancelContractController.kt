/*
 * Entry point for the cancel screen: each public method forwards directly to one interactor call,
 * which then reports the outcome through the presenter.
 */
package fr.lorveto.econsentement.cancelcontract.infrastructure

import fr.lorveto.econsentement.cancelcontract.interactor.CancelContractInteractor

class CancelContractController(private val interactor: CancelContractInteractor) {

    fun cancelContract() {
        interactor.cancelContract()
    }

    fun cancelContractAndNotify() {
        interactor.cancelContractWithNotification()
    }

    fun abandonContract() {
        interactor.abandonContract()
    }
}
