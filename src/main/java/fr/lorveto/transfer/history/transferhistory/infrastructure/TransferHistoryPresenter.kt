/*
 * Turns a raw transfer list into ordered view models and pushes them to the TransferHistoryView.
 * Delayed transfers are dropped, and the rest are sorted by status date, newest first. Each
 * transfer is then mapped to a title, icon and colour by its status, and pending items are moved
 * ahead of all others. Date and amount formatting come from the base presenter.
 */
package fr.lorveto.transfer.history.transferhistory.infrastructure

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.ColorRes
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.common.domain.TransferStatus

class TransferHistoryPresenter(
        dateFormatter: DateFormatter,
        currencyFormatter: CurrencyFormatter,
        errorPresenter: ErrorProvider,
        private val view: TransferHistoryView)
    : BaseTransferHistoryPresenter(dateFormatter, currencyFormatter, errorPresenter, view) {

    fun buildTransferItems(transferList: List<Transfer>): List<TransferViewModel> {
        val items: MutableList<TransferViewModel> = ArrayList()
        // The comparator orders by descending statusDate, and transfers with a null date sort
        // after all dated ones.
        val sortedList = transferList.filterNot { it.status == TransferStatus.DELAYED }.sortedWith(TransferDateComparator())

        return sortedList.map { transfer ->
            when {
                // Branches are checked in order. Pending transfers split on the immediate flag.
                // Canceled and rejected transfers share the failed icon but keep their own title
                // and colour. Every other status uses the defaults.
                transfer.status == TransferStatus.PENDING && transfer.immediate -> createTransferItem(transfer,
                        TransferStringResources.pendingImmediateTransferTitle,
                        AccountTitleStrings.pendingStatusIcon,
                        ColorRes.pendingStatusColor,
                        formatTransferDate(transfer))
                transfer.status == TransferStatus.PENDING && !transfer.immediate -> createTransferItem(transfer,
                        TransferStringResources.pendingTransferTitle,
                        AccountTitleStrings.pendingStatusIcon,
                        ColorRes.pendingStatusColor,
                        formatTransferDate(transfer))
                transfer.status == TransferStatus.CANCELED -> createTransferItem(transfer,
                        TransferStringResources.canceledTransferTitle,
                        AccountTitleStrings.failedStatusIcon,
                        ColorRes.canceledStatusColor,
                        formatTransferDate(transfer))
                transfer.status == TransferStatus.REJECTED -> createTransferItem(transfer,
                        TransferStringResources.rejectedTransferTitle,
                        AccountTitleStrings.failedStatusIcon,
                        ColorRes.rejectedStatusColor,
                        formatTransferDate(transfer))
                else -> createTransferItem(transfer,
                        TransferStringResources.defaultTransferTitle,
                        AccountTitleStrings.defaultStatusIcon,
                        ColorRes.defaultStatusColor,
                        formatTransferDate(transfer))
            }
        }.fold(items) { result, transferViewModel ->
            // Pending transfers are moved to the top of the list
            val index = if (transferViewModel.transferStatus == TransferStatus.PENDING) 0 else result.size
            // Inserting each pending item at index 0 reverses their relative order: the sorted
            // list [P1, D1, P2] becomes [P2, P1, D1].
            result.add(index, transferViewModel)
            result
        }
    }

    /**
     * Rebuilds the whole list on every call and hands it to the view in a single showTransfers
     * call.
     */
    fun displayTransfers(transferList: List<Transfer>) {
        view.showTransfers(buildTransferItems(transferList))
    }

    /**
     * compareValues with swapped arguments inverts natural order, so later dates come first.
     */
    private class TransferDateComparator : Comparator<Transfer> {
        override fun compare(o1: Transfer, o2: Transfer): Int {
            return compareValues(o2.statusDate, o1.statusDate)
        }
    }
}
