/*
 * Maps the form's primary action to showing the summary and its secondary action to loading it,
 * through CardUpgradeSummaryInteractor.
 */
package fr.lorveto.cardupgrade.form.infrastructure

import fr.lorveto.cardupgrade.form.interactor.CardUpgradeSummaryInteractor

class FormNavigator(private val interactor: CardUpgradeSummaryInteractor) {
    fun onPrimaryAction() {
        interactor.showSummary()
    }

    fun onSecondaryAction() {
        interactor.loadSummary()
    }
}
