/*
 * Decides whether a chosen reason needs confirmation before it is applied and keeps that decision
 * in ReasonStatusHolder. handleReason marks most reasons ShouldConfirm at once, while four codes
 * are stored as Pending and shown to the presenter. interceptReason turns a pending decision into
 * ShouldConfirm, and reset returns the status to None.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.interactor

import fr.lorveto.card.domain.CardType
import fr.lorveto.smartcontestation.common.domain.ContestationDecision
import fr.lorveto.smartcontestation.common.domain.SmartContestationReason as Reason
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.ChooseReasonPresenter
import fr.lorveto.smartcontestation.configuration.choosereason.repository.ReasonStatusHolder

class ReasonInterceptor(
    private val presenter: ChooseReasonPresenter,
    private val reasonStore: ReasonStatusHolder
) {
    fun interceptReason(interceptedReason: ContestationDecision.Pending): ContestationDecision.ShouldConfirm =
        ContestationDecision.ShouldConfirm(interceptedReason.reason).also {
            reasonStore.status = it
        }

    fun handleReason(reason: Reason, cardType: CardType): ContestationDecision {
        // While a decision is Pending, the next handled reason, whichever it is, becomes
        // ShouldConfirm without another prompt.
        if (reasonStore.status !is ContestationDecision.Pending) {
            ContestationDecision.Pending(reason).also { pending ->
                when (reason.code) {
                    "M001" -> {
                        reasonStore.status = pending
                        // These codes show a confirmation built from the code and card type; M008
                        // instead hands the Pending object to showPending.
                        presenter.showConfirmation(reason.code, cardType)
                    }

                    "M002" -> {
                        reasonStore.status = pending
                        presenter.showConfirmation(reason.code, cardType)
                    }

                    "M006" -> {
                        reasonStore.status = pending
                        presenter.showConfirmation(reason.code, cardType)
                    }

                    "M008" -> {
                        reasonStore.status = pending
                        presenter.showPending(pending)
                    }

                    else -> {
                        // Any other code needs no confirmation.
                        reasonStore.status = ContestationDecision.ShouldConfirm(reason)

                    }
                }
            }
        } else {
            reasonStore.status = ContestationDecision.ShouldConfirm(reason)
        }
        // Returns the stored status, so the caller sees Pending or ShouldConfirm.
        return reasonStore.status
    }

    fun reset() {
        reasonStore.status = ContestationDecision.None
    }


    companion object {
    }
}
