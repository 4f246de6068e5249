/*
 * Forwards the screen's load request to the interactor, which fetches delayed transfers and drives
 * the presenter.
 */
package fr.lorveto.transfer.history.scheduled.infrastructure

import fr.lorveto.transfer.history.scheduled.interactor.ScheduledTransferHistoryInteractor

class ScheduledTransferHistoryController(private val interactor: ScheduledTransferHistoryInteractor) {

    fun loadScheduledTransferHistory() {
        interactor.loadDelayedTransfers()
    }
}
