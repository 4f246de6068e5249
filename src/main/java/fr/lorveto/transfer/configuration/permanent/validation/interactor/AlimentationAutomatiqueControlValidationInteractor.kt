/*
 * Runs the control request for an active permanent transfer. It builds a configuration from the
 * shared form data and the permanent configuration, sends it to the control repository and routes
 * the result to the presenter. On success, the returned next date is stored in the permanent
 * configuration before success is shown. Error codes and unknown results reach the presenter
 * without any state being changed.
 */
package fr.lorveto.transfer.configuration.permanent.validation.interactor

import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueConfiguration
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.AlimentationAutomatiqueControlRepository
import fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa.ControlResult
import fr.lorveto.transfer.confirmation.permanent.repository.registervpe.PermanentTransferMode

class AlimentationAutomatiqueControlValidationInteractor(
    private val controlValidationRepository: AlimentationAutomatiqueControlRepository,
    private val inMemoryRepository: TransferFormData,
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val presenter: PermanentValidationPresenter
) {

    fun execute() {
        // requestValidation returns its result directly, so execute waits for it on the calling
        // thread.
        val result = buildRequest()

        when (result) {
            is ControlResult.Success -> {
                permanentInMemoryRepository.nextPermanentTransferDate = result.nextDate
                presenter.showSuccess()
            }

            is ControlResult.FailureWithError -> {
                presenter.showErrorCode(result.errorCode)
            }

            ControlResult.Unknown -> {
                presenter.showGenericError()
            }
        }
    }

    private fun buildRequest(): ControlResult {
        // Mode is always the CREATE id and periodicity is sent as its code. Debit and credit ids,
        // amount and next date are taken from the form data as they stand.
        return controlValidationRepository.requestValidation(
            AlimentationAutomatiqueConfiguration(
                ibanDebit = inMemoryRepository.debitAccountId,
                ibanCredit = inMemoryRepository.creditAccountId,
                periodicity = permanentInMemoryRepository.periodicity.code,
                amount = inMemoryRepository.amount,
                mode = PermanentTransferMode.CREATE.id,
                nextDate = inMemoryRepository.transferDate
            )
        )
    }
}
