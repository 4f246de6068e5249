package fr.lorveto.transfer.history.scheduled.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.history.common.PermanentTransferItem

/**
 * Exactly one of these is expected per load: history, empty state, or error.
 */
interface ScheduledTransferHistoryView {
    fun showError(errorDisplayModel: ErrorDisplayModel)
    fun showHistory(permanentTransfers: List<PermanentTransferItem>)
    fun showEmptyState()
}
