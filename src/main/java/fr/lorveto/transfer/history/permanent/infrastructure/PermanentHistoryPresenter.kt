/*
 * Turns domain permanent transfers into list view models and chooses which list state the view
 * shows; a load failure hides the transfers instead.
 */
package fr.lorveto.transfer.history.permanent.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransfer
import fr.lorveto.transfer.history.common.PermanentTransferViewModel

class PermanentHistoryPresenter(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val view: PermanentHistoryListView,
) {
    fun displayPermanentTransfers(permanentTransferList: List<PermanentTransfer>) {
        // The amount is negated before formatting, so a stored 50 is shown as a formatted -50; the
        // long next-term date and the second value of the periodicity pair are the first and
        // second format arguments of the next-term string.
        val permanentTransfers: List<PermanentTransferViewModel> = permanentTransferList.map { permanentTransfer ->
            PermanentTransferViewModel(
                permanentTransfer.id,
                permanentTransfer.reason,
                currencyFormatter.formatCurrency(permanentTransfer.amount.negate()),
                resources.getString(
                    TransferStringResources.nextTermWithPeriodicity,
                    dateFormatter.formatLongDate(permanentTransfer.nextTermDate),
                    permanentTransfer.periodicity.second
                )
            )
        }

        // The mapped list has the same size as the input, so an empty input gives the no-transfer
        // state.
        if (permanentTransfers.isEmpty()) {
            view.displayNoPermanentTransfer()
        } else {
            view.displayPermanentTransferList(permanentTransfers)
        }
    }

    fun onLoadError() {
        view.hidePermanentTransfer()
    }
}
