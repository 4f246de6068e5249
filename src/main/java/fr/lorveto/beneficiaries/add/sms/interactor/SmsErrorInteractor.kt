/*
 * Handles the result of the SMS step in three branches. Success cancels the pending transfer init
 * request and then shows the new beneficiary by its id. A failure shows the network error. Field
 * errors go to the ErrorsInteractor delegate rather than the presenter.
 */
package fr.lorveto.beneficiaries.add.sms.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class SmsErrorInteractor(
    private val presenter: SmsPresenter,
    private val transferInitialisationRepository: TransferInitRepository,
    private val errorsInteractorDelegate: ErrorsInteractor,
    repository: InputMapper,
    builder: DraftProvider
) : SmsBaseInteractor(repository, builder) {
    override fun handleResult(response: AddBeneficiaryResult) {
        when (response) {
            is AddBeneficiaryResult.SuccessResult -> {
                // This runs before showBeneficiary, so the init request is cancelled before the
                // view is asked to show the beneficiary.
                transferInitialisationRepository.cancelInitRequest()
                presenter.showBeneficiary(response.beneficiaryId)
            }
            is AddBeneficiaryResult.FailureResult -> {
                presenter.showError(response.exception)
            }
            is AddBeneficiaryResult.FieldsErrorsResult -> {
                errorsInteractorDelegate.handleReceivedErrors(response.fieldsErrors)
            }
        }
    }
}
