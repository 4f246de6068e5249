package fr.lorveto.smartcontestation.configuration.choosereason.infrastructure

import fr.lorveto.smartcontestation.common.domain.ContestationDecision
import fr.lorveto.smartcontestation.configuration.choosereason.interactor.ChooseReasonInteractor

/**
 * The choose-reason step's entry from the screen (declared nowhere: written from the fragment's calls and the
 * component, which builds it on the interactor). The screen's card question passes "no card opposition"
 * (yes -> false, no -> true): the interactor wants "card lost", its negation.
 */
class ChooseReasonController(val interactor: ChooseReasonInteractor) {

    /** Coming back to the step shows the reason already chosen, if any. */
    fun loadReasons() {
        interactor.restoreSelectedReason()
    }

    fun selectReason(reasonCode: String) {
        interactor.selectReason(reasonCode)
    }

    fun confirmInterceptedReason(interceptedReason: ContestationDecision.Pending) {
        interactor.onReasonIntercepted(interceptedReason)
    }

    fun cancelReasonSelection() {
        interactor.clearSelection()
    }

    fun selectCardStatus(noCardOpposition: Boolean?) {
        interactor.onCardLostSelected(noCardOpposition?.not())
    }

    /** The amount field's text as the watcher formats it (spaces, decimal comma); empty or unreadable: no amount. */
    fun updateAmount(amount: String) {
        interactor.updateRecognizedAmount(
            amount.filter { it.isDigit() || it == ',' || it == '.' }.replace(',', '.').toBigDecimalOrNull()
        )
    }

    fun updateDescription(description: String) {
        interactor.updateDescription(description)
    }
}
