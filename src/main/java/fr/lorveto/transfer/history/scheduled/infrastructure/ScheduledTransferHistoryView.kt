/*
 * Declares the three outcomes the presenter can show: a list of transfer view models, an empty
 * state, or an error display model.
 */
package fr.lorveto.transfer.history.scheduled.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.history.common.PermanentTransferViewModel

interface ScheduledTransferHistoryView {
    fun displayScheduledTransferError(errorDisplayModel: ErrorDisplayModel)
    fun displayScheduledTransfers(transfers: List<PermanentTransferViewModel>)
    fun displayNoScheduledTransfer()
}
