/*
 * Runs one blocking status poll with the current session values. When the update is accepted, it
 * saves the returned label into the session before handing back the result.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.domain

import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState

class WaitingController(
    private val interactor: WaitingInteractor,
    private val session: CeilingUpdateState
) {

    fun checkStatus(): WaitingResult {
        val ceilingUpdate = interactor.pollStatus(
            PollStatusConfiguration(
                cardId = session.label,
                withdrawalValue = session.ceilingAmount,
                paymentValue = session.ceilingCount,
                date = session.startDate,
                scaId = session.currency
            )
        )
        if (ceilingUpdate is WaitingResult.Accepted) {
            session.setComment(ceilingUpdate.label)
        }
        return ceilingUpdate
    }

    /**
     * Only sets the interactor's volatile flag, so it can be called from another thread while
     * checkStatus is blocked.
     */
    fun cancel() {
        interactor.cancel()
    }
}
