package fr.lorveto.transfer.history.permanent.infrastructure

import fr.lorveto.transfer.history.common.PermanentTransferItem

/**
 * List screen for permanent transfers with empty, filled and error states.
 */
interface PermanentHistoryListView {
    fun showEmptyState()
    fun showTransfers(transfers: List<PermanentTransferItem>)
    fun showLoadError()
}
