/*
 * Builds a register request in CREATE mode from the shared transfer form data and permanent
 * transfer configuration, sends it through RegisterRepository, and hands the outcome to the
 * presenter. confirm relies on createRegistration and branches on the three RegisterResult cases.
 * The in-memory objects must already hold both account ids, the amount, the periodicity and the
 * next deadline before confirm is called, because they are read at that moment.
 */
package fr.lorveto.transfer.confirmation.permanent.interactor

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.restitutionvpp.RestitutionVppRepository
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.AlimentationAutomatiqueRegisterConfiguration
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterMode
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterRepository
import fr.lorveto.transfer.confirmation.permanent.repository.registeraa.RegisterResult

class AlimentationAutomatiqueConfirmationInteractor(
    private val repository: RegisterRepository,
    private val inMemoryRepository: TransferFormData,
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val presenter: PermanentTransferConfirmationPresenter,
    private val permanentTransferRestitutionVppRepository: RestitutionVppRepository,
) {
    /**
     * Sends only the two account ids, amount, periodicity code and next deadline; no reason,
     * reference or last deadline goes into this request.
     */
    fun createRegistration(): RegisterResult =
        repository.register(
            AlimentationAutomatiqueRegisterConfiguration(
                ibanCredit = inMemoryRepository.creditAccountId,
                ibanDebit = inMemoryRepository.debitAccountId,
                mode = RegisterMode.CREATE,
                amount = inMemoryRepository.amount,
                periodicity = permanentInMemoryRepository.periodicity.code,
                nextDeadline = permanentInMemoryRepository.nextPermanentTransferDate,
            )
        )

    fun confirm() {
        when (val result = createRegistration()) {
            is RegisterResult.Success -> {
                // The returned date is written into the shared configuration before the refresh
                // call, so that object already holds it when the refresh runs.
                permanentInMemoryRepository.createdDate = result.createdDate
                permanentTransferRestitutionVppRepository.refresh()
                presenter.presentNetworkError()
            }
            is RegisterResult.FailureWithError -> presenter.presentError(result.errorCode)
            // Empty is a single object, so it is matched by value rather than with is; it has no
            // error code, hence the generic error.
            RegisterResult.Empty -> presenter.presentGenericError()
        }.exhaustive
    }
}
