/*
 * Exposes the transfer actions of a permanent transfer's detail screen by forwarding each call and
 * property read straight to the injected interactor, keeping no state of its own. The interactor
 * method reached often carries a different name from the controller method, so callers must follow
 * the mapping below rather than the names.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import fr.lorveto.transfer.history.detail.interactor.TransferDetailInteractor

/**
 * Permanent Transfer History Detail Controller
 *
 * Delegates to [TransferDetailInteractor] for transfer actions.
 */
class PermanentTransferHistoryDetailController(
    private val interactor: TransferDetailInteractor
) {

    /**
     * Cancelling goes through the interactor's deleteTransfer, while deleteTransfer below reaches
     * deleteById; keep the two paths distinct when changing either.
     */
    fun cancelTransfer(transferId: String) = interactor.deleteTransfer(transferId)

    fun deleteTransfer(transferId: String) = interactor.deleteById(transferId)

    fun updateTransfer(
        id: String,
        amountField: String,
        periodicity: String,
        nextPayment: String,
        lastPayment: String,
        label: String
    ) {
        interactor.updateTransfer(id, amountField, periodicity, nextPayment, lastPayment, label)
    }

    /**
     * Recomputed on every read, so it follows whatever the interactor's isNotPasswordAuth reports
     * at that moment.
     */
    val isEditable: Boolean
        get() = interactor.isNotPasswordAuth()

    fun approveTransfer(transferId: String) {
        interactor.restoreTransfer(transferId)
    }

    fun rejectTransfer(transferId: String) {
        interactor.displayDetail(transferId)
    }

    fun retryTransfer(transferId: String) {
        interactor.displayTransfer(transferId)
    }

    /**
     * The three Int arguments pass to showCounters unchanged and in the same order.
     */
    fun scheduleTransfer(cursorX: Int, cursorY: Int, editMode: Int) {
        interactor.showCounters(cursorX, cursorY, editMode)
    }

    fun rescheduleTransfer(showTimer: Int, showHourglass: Int, showSignature: Int) {
        interactor.hideCounters(showTimer, showHourglass, showSignature)
    }
}
