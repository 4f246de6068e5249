/*
 * When the TRANSFER flag is enabled, loads transfers from the repository, wraps them in
 * TransferHistoryData and passes them to a caller-supplied callback. A BnpNetworkException becomes
 * a presenter network error, and a disabled flag becomes an unknown error.
 */
package fr.lorveto.transfer.history.transferhistory.interactor

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository
import fr.lorveto.transfer.history.transferhistory.infrastructure.BaseTransferHistoryPresenter

open class BaseTransferHistoryInteractor(val transferHistoryRepository: TransferHistoryRepository, val featureFlipper: FeatureFlipper, presenter: BaseTransferHistoryPresenter) {

    private val presenter = presenter

    fun presentTransferHistory(presentMethod: (TransferHistoryData) -> Unit) {
        if (featureFlipper.isEnabled(FeatureFlag.TRANSFER)) {
            try {
                val historyData: TransferHistoryData = TransferHistoryData(transferHistoryRepository.getTransfers())
                // The callback runs inside the try, so a BnpNetworkException it throws also ends
                // in showNetworkError.
                presentMethod(historyData)
            } catch (exception: BnpNetworkException) {
                presenter.showNetworkError(exception)
            }
        } else {
            presenter.showUnknownError()
        }
    }
}
