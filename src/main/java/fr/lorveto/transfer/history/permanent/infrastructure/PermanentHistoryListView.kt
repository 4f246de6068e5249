/*
 * Display contract for the three list states: no transfers, a list of view models, or the
 * transfers hidden.
 */
package fr.lorveto.transfer.history.permanent.infrastructure

import fr.lorveto.transfer.history.common.PermanentTransferViewModel

interface PermanentHistoryListView {
    fun displayNoPermanentTransfer()
    fun displayPermanentTransferList(permanentTransferList: List<PermanentTransferViewModel>)
    fun hidePermanentTransfer()
}
