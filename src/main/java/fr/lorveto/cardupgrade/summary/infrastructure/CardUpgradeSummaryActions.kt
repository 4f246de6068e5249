/*
 * Forwards summary screen events to the SummaryInteractor. A refresh navigates by status, an
 * option change passes both change flags on to validation navigation, and next loads the summary.
 */
package fr.lorveto.cardupgrade.summary.infrastructure

import fr.lorveto.cardupgrade.summary.interactor.SummaryInteractor

class CardUpgradeSummaryActions(private val interactor: SummaryInteractor) {

    fun onRefresh() {
        interactor.navigateByStatus()
    }

    fun onOptionsChanged(isOptChoiceChanged: Boolean, isCardChoiceChanged: Boolean) {
        interactor.navigateByValidation(isOptChoiceChanged, isCardChoiceChanged)
    }

    fun onNext() {
        interactor.loadSummary()
    }
}
