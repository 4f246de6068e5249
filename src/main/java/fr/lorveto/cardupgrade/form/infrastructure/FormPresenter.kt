/*
 * Relays form screen lifecycle events and option picks to CardUpgradeFormInteractor, one call per
 * event. Starting clears the selection, and stopping shows the selected summary.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.form.interactor.CardUpgradeFormInteractor

class FormPresenter(private val interactor: CardUpgradeFormInteractor) {

    fun onStart() {
        interactor.clearSelection()
    }

    fun onStop() {
        interactor.showSelectedSummary()
    }

    fun onConfirm() {
        interactor.refreshView()
    }

    fun onOptionSelected(option: CardUpgradeFormOptionViewModel) {
        interactor.onOptionSelected(option)
    }
}
