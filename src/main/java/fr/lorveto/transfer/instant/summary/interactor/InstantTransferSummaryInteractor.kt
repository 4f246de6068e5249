/*
 * Gathers transfer data from three in-memory repositories into an InstantTransferSummary and
 * passes it to the presenter. Values are read at call time, so the repositories must be filled
 * before submitSummary runs.
 */
package fr.lorveto.transfer.instant.summary.interactor

import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.instant.infrastructure.TransferAmount
import fr.lorveto.transfer.instant.summary.infrastructure.InstantTransferSummaryPresenter

class InstantTransferSummaryInteractor(
    val inMemoryRepository: TransferFormData,
    val confirmationInMemoryRepository: TransferSaveDetails,
    val presenter: InstantTransferSummaryPresenter,
    val instantInMemoryRepository: TransferAmount
) {
    fun submitSummary() {
        // dateExecution must already be set, because the !! throws a NullPointerException
        // otherwise. The fee comes from the TransferAmount repository's amount and the
        // international flag from its isEnabled.
        presenter.present(
            InstantTransferSummary(
                inMemoryRepository.amount,
                inMemoryRepository.reason,
                confirmationInMemoryRepository.dateExecution!!,
                confirmationInMemoryRepository.reference,
                instantInMemoryRepository.amount,
                instantInMemoryRepository.isEnabled,
                confirmationInMemoryRepository.saveDateTime
            )
        )
    }
}
