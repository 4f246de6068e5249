/*
 * Maps the next, back and cancel buttons one-to-one onto interactor calls that present the amount
 * hint, present the amount title, or refresh the transfer route.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import fr.lorveto.transfer.configuration.unit.international.interactor.TransferConfigurationInteractor

class NavigationPresenter(val interactor: TransferConfigurationInteractor) {

    fun onNextClicked() {
        interactor.presentAmountHint()
    }

    fun onBackClicked() {
        interactor.presentAmountTitle()
    }

    fun onCancelClicked() {
        interactor.refreshTransferRoute()
    }
}
