/*
 * Turns domain transfers, empty results and network errors into view calls for the scheduled
 * transfer history screen. Each transfer becomes a PermanentTransferViewModel, built with the
 * injected date and currency formatters and a string resource.
 */
package fr.lorveto.transfer.history.scheduled.infrastructure

import android.content.res.Resources
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.R
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.history.common.PermanentTransferViewModel

class ScheduledTransferHistoryPresenter(
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val resources: Resources,
    private val errorPresenter: ErrorProvider,
    private val view: ScheduledTransferHistoryView
) {
    fun presentHistory(scheduledTransferHistory: List<Transfer>) {
        val permanentTransferItems = mutableListOf<PermanentTransferViewModel>()

        for (delayedTransfer in scheduledTransferHistory) {
            val formattedLongDate = dateFormatter.formatLongDate(delayedTransfer.statusDate)
            val identifier = delayedTransfer.id
            val label = delayedTransfer.reason
            // The amount is negated before formatting, so a stored amount of 50 is formatted from
            // -50.
            val formattedAmount = currencyFormatter.formatCurrency(delayedTransfer.amount.negate())
            // The accessibility description embeds the long status date, not the amount or the
            // reason.
            val contentDescription = resources.getString(R.string.transfer_accessibility_permanent_transfer_content_description, formattedLongDate)

            permanentTransferItems.add(
                PermanentTransferViewModel(
                    identifier,
                    label,
                    formattedAmount,
                    contentDescription
                )
            )
        }
        // Items keep the input order, and an empty input would still call
        // displayScheduledTransfers with an empty list, though the interactor never passes one.
        view.displayScheduledTransfers(permanentTransferItems)
    }

    fun presentEmptyState() {
        view.displayNoScheduledTransfer()
    }

    fun presentError(error: BnpNetworkException) {
        // The error provider maps the network exception to a display model for the view.
        val errorDisplayModel = errorPresenter.toError(error)
        view.displayScheduledTransferError(errorDisplayModel)
    }
}
