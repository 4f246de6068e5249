/*
 * Loads transfers from the repository, keeps those with DELAYED status and routes the outcome to
 * the presenter as a list, an empty state or an error.
 */
package fr.lorveto.transfer.history.scheduled.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.common.domain.TransferStatus
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryPresenter
import fr.lorveto.transfer.history.scheduled.repository.TransferHistoryRepository
import fr.lorveto.transfer.history.transferhistory.interactor.TransferHistoryException

class ScheduledTransferHistoryInteractor(
    private val transferHistoryRepository: TransferHistoryRepository,
    private val scheduledTransferHistoryPresenter: ScheduledTransferHistoryPresenter
) {
    /**
     * Throws TransferHistoryException when the repository returns no transfers; if transfers exist
     * but none are DELAYED, it returns an empty list instead.
     */
    @Throws(BnpNetworkException::class, TransferHistoryException::class)
    fun getDelayedTransfers() = transferHistoryRepository.getTransfers().takeIf { it.isNotEmpty() }?.filter { it.status == TransferStatus.DELAYED } ?: throw TransferHistoryException()

    @Throws(BnpNetworkException::class, TransferHistoryException::class)
    fun loadDelayedTransfers() {
        try {
            val delayedTransfers = getDelayedTransfers()
            // Turning an empty filtered list into the same exception makes both cases, no
            // transfers and no delayed transfers, end in presentEmptyState.
            if (delayedTransfers.isEmpty()) throw TransferHistoryException()
            scheduledTransferHistoryPresenter.presentHistory(delayedTransfers)
        } catch (exception: BnpNetworkException) {
            scheduledTransferHistoryPresenter.presentError(exception)
        } catch (exception: TransferHistoryException) {
            scheduledTransferHistoryPresenter.presentEmptyState()
        }
    }
}
