/*
 * Submits the confirmed address by looking it up and mapping the lookup into an
 * AddBeneficiaryResult, then routes each of the three handled outcomes. Success cancels the
 * pending transfer init request and reports the address as selected. A failure shows the network
 * error. Field errors go to the ErrorsInteractor delegate instead of the presenter.
 */
package fr.lorveto.beneficiaries.add.mail.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.beneficiaries.errors.interactor.ErrorsInteractor
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class MailErrorInteractor(
    private val builder: AddressLookup,
    private val repository: InputMapper,
    private val transferInitialisationRepository: TransferInitRepository,
    private val errorsInteractorDelegate: ErrorsInteractor,
    beneficiaryInformationRepository: ConfigurationRepository,
    presenter: MailConfirmationPresenter
) : MailBaseInteractor(beneficiaryInformationRepository, presenter) {

    override fun submitAddress(address: String) {
        when (val result = repository.map(builder.findByAddress(address))) {
            is AddBeneficiaryResult.SuccessResult -> {
                // This runs before onAddressSelected, so the init request is already cancelled
                // when the presenter is told about the selection.
                transferInitialisationRepository.cancelInitRequest()
                presenter.onAddressSelected(address)
            }
            is AddBeneficiaryResult.FailureResult -> {
                presenter.showError(result.exception)
            }
            is AddBeneficiaryResult.FieldsErrorsResult -> {
                // Unlike MailSimpleInteractor, field errors are handed on here rather than
                // dismissed.
                errorsInteractorDelegate.handleReceivedErrors(result.fieldsErrors)
            }
        }
    }
}
