/*
 * Defines the screen contract a caller drives for a transfer detail: dismissing it, toggling a
 * loading state, and rendering whole view models or single preformatted strings.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import fr.lorveto.transfer.history.detail.domain.InternationalTransferDetailsViewModel as InternationalTransferDetails

interface TransferHistoryDetailView {

    fun dismiss()

    fun showLoading()

    fun hideLoading()

    fun showTransferItem(viewModel: InternationalTransferDetails)

    fun showTransferDetail(viewModel: TransferHistoryDetailViewModel)

    fun showMessage(viewModel: PermanentTransferDetailViewModel)

    fun showDetail(viewModel: TransferHistoryDetailViewModel)

    fun showSummary(viewModel: EditVppViewModel)

    fun showAmount(amount: String)

    fun showReason(reason: String)

    fun showExecutionDate(executionDate: String)

    fun showEnteredHour(enteredHour: String)

}
