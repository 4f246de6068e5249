/*
 * Relays the debit-type screen's lifecycle events and selections straight to
 * CardUpgradeInteractor, making one interactor call per event and keeping no state of its own.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.form.interactor.CardUpgradeInteractor

class DebitTypePresenter(private val interactor: CardUpgradeInteractor) {

    fun onStart() {
        interactor.reset()
    }

    fun onStop() {
        interactor.showAll()
    }

    fun onConfirm() {
        interactor.submit()
    }

    fun onDebitTypeSelected(newSelectedDebitType: CardUpgradeFormOptionViewModel) {
        interactor.selectDebitType(newSelectedDebitType)
    }

}
