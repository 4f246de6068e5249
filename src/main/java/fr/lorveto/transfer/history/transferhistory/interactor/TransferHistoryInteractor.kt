/*
 * Runs the base interactor's load-and-error flow for the history screen. Its callback hides the
 * loading indicator when the transfer list is empty and otherwise displays the transfers through
 * the same presenter it passed to the base class.
 */
package fr.lorveto.transfer.history.transferhistory.interactor

import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository
import fr.lorveto.transfer.history.transferhistory.infrastructure.TransferHistoryPresenter

class TransferHistoryInteractor(
        featureFlipper: FeatureFlipper,
        historyRepository: TransferHistoryRepository,
        private val presenter: TransferHistoryPresenter)
    : BaseTransferHistoryInteractor(historyRepository, featureFlipper, presenter) {

    fun fetchTransferHistory() {
        presentTransferHistory { historyData ->
            if (historyData.transferHistory.isEmpty()) presenter.hideLoading()
            else presenter.displayTransfers(historyData.transferHistory)
        }
    }

}
