/*
 * Gathers the summary of a standing transfer from in-memory form state and sends it to the
 * presenter. It also resets shared data when the screen refreshes. Amount and reason come from the
 * common transfer form data. Every other field comes from the standing transfer configuration.
 * Nothing here returns data to the caller; output goes only through the presenter.
 */
package fr.lorveto.transfer.summary.permanent.interactor

import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.summary.permanent.infrastructure.PermanentSummaryPresenter

class PermanentSummaryInteractor(
    val inMemoryRepository: TransferFormData,
    val permanentInMemoryRepository: PermanentTransferConfiguration,
    val initialisationRepository: TransferInitRepository,
    val accountListRepository: AccountRepository,
    val presenter: PermanentSummaryPresenter
) {


    /**
     * Cancels any pending initialisation request before clearing the cached accounts, so data from
     * an earlier request is not kept. It does not redraw the summary.
     */
    fun refresh() {
        initialisationRepository.cancelInitRequest()
        accountListRepository.clear()
    }

    /**
     * Frequency is sent as the periodicity's label, and the automatic top-up flag comes from
     * isActive().
     */
    fun display() {
        presenter.present(
            currenDate = permanentInMemoryRepository.getCreatedDate(),
            amount = inMemoryRepository.amount,
            reason = inMemoryRepository.reason,
            frequency = permanentInMemoryRepository.getPeriodicity().label,
            startDate = permanentInMemoryRepository.getNextPermanentTransferDate(),
            endDate = permanentInMemoryRepository.getLastTransferDate(),
            dossierReference = permanentInMemoryRepository.getTransferReference(),
            isAlimentationAutomatique = permanentInMemoryRepository.isActive()
        )
    }

}
