/*
 * Follows the same lookup-and-map path as MailErrorInteractor but has no errors delegate. Success
 * cancels the transfer init request and reports the address, and a failure shows the error. Every
 * other result, field errors included, only dismisses the presenter.
 */
package fr.lorveto.beneficiaries.add.mail.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.AddressLookup
import fr.lorveto.beneficiaries.add.common.repository.InputMapper
import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository

class MailSimpleInteractor(
    private val builder: AddressLookup,
    private val repository: InputMapper,
    private val transferInitialisationRepository: TransferInitRepository,
    beneficiaryInformationRepository: ConfigurationRepository,
    presenter: MailConfirmationPresenter
) : MailBaseInteractor(beneficiaryInformationRepository, presenter) {
    override fun submitAddress(address: String) {
        when (val result = repository.map(builder.findByAddress(address))) {
            is AddBeneficiaryResult.SuccessResult -> {
                transferInitialisationRepository.cancelInitRequest()
                presenter.onAddressSelected(address)
            }
            is AddBeneficiaryResult.FailureResult -> {
                presenter.showError(result.exception)
            }
            else -> {
                presenter.dismiss()
            }
        }
    }
}
