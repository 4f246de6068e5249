/*
 * Registers a permanent transfer in CREATE mode by copying the shared form data and permanent
 * configuration into a PermanentTransferRegisterConfiguration, sending it through
 * PermanentTransferRegisterRepository, and routing the result to the presenter. On success, the
 * server's created date and transfer reference are written back into the same
 * PermanentTransferConfiguration instance that other interactors read. The restitution repository
 * is refreshed only after that write-back. As a result, callers reading the configuration
 * afterwards see the registered values, not the ones that were sent.
 */
package fr.lorveto.transfer.confirmation.permanent.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferMode
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferRegisterResult
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration

class PermanentTransferConfirmationInteractor(
    private val repository: PermanentTransferRegisterRepository,
    private val inMemoryRepository: TransferFormData,
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val presenter: PermanentTransferConfirmationPresenter,
    private val permanentTransferRestitutionVppRepository: RestitutionVppRepository,
) {
    /**
     * Compared with the register call in AlimentationAutomatiqueConfirmationInteractor, this
     * request also carries the reason, the transfer reference and the last deadline.
     */
    fun createRegistration(): PermanentTransferRegisterResult =
        repository.register(
            PermanentTransferRegisterConfiguration(
                ibanCredit = inMemoryRepository.creditAccountId,
                ibanDebit = inMemoryRepository.debitAccountId,
                mode = PermanentTransferMode.CREATE,
                amount = inMemoryRepository.amount,
                reason = inMemoryRepository.reason,
                transferReference = permanentInMemoryRepository.transferReference,
                periodicity = permanentInMemoryRepository.periodicity.code,
                nextDeadline = permanentInMemoryRepository.nextPermanentTransferDate,
                lastDeadline = permanentInMemoryRepository.lastTransferDate,
            )
        )

    fun confirm() {
        when (val result = createRegistration()) {
            is PermanentTransferRegisterResult.Success -> {
                permanentInMemoryRepository.createdDate = result.register.createdDate
                // Overwrites the reference that was sent with the one in the result, so the
                // configuration holds whatever the server returned.
                permanentInMemoryRepository.transferReference = result.register.transferReference
                permanentTransferRestitutionVppRepository.refresh()
                presenter.presentNetworkError()
            }
            is PermanentTransferRegisterResult.FailureWithError -> presenter.presentError(result.errorCode)
            // Empty carries no error code, so it falls back to the generic error, as in the other
            // confirmation interactor.
            PermanentTransferRegisterResult.Empty -> presenter.presentGenericError()
        }.exhaustive
    }
}
