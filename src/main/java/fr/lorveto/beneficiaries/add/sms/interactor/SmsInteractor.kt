/*
 * A variant of SmsErrorInteractor without an errors delegate. Success cancels the transfer init
 * request and shows the beneficiary, and a failure shows the error. Any other result ends the step
 * through notifyDone.
 */
package fr.lorveto.beneficiaries.add.sms.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.sms.infrastructure.SmsPresenter
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class SmsInteractor(private val presenter: SmsPresenter,
                    private val transferInitialisationRepository: TransferInitRepository,
                    repository: InputMapper,
                    builder: DraftProvider) : SmsBaseInteractor(repository, builder) {

    override fun handleResult(response: AddBeneficiaryResult) {
        when (response) {
            is AddBeneficiaryResult.SuccessResult -> {
                transferInitialisationRepository.cancelInitRequest()
                presenter.showBeneficiary(response.beneficiaryId)
            }
            is AddBeneficiaryResult.FailureResult -> {
                presenter.showError(response.exception)
            }
            else -> {
                presenter.notifyDone()
            }
        }
    }
}
