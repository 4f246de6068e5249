/*
 * Entry point the screen calls for contract validation. It picks KeyPass or SMS signing from the
 * stored token, hands each step to KeypassOtpDelegate or SmsOtpDelegate, and passes the resulting
 * state to the OTP presenter. The delegates return states and never present, so every public
 * method here presents exactly one state per call.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.OtpPresenter
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Completed
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.ContractValidationError
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.KeyPassError
import fr.lorveto.shared.network.exception.BnpNetworkException

class ValidateContractInteractor(
    private val inMemoryRepository: ConsentSelection,
    private val presenter: OtpPresenter,
    private val contractSummaryRepository: ContractSummaryRepository,
    private val contractInfoClientInMemoryRepository: InMemoryRepository,
    private val smsOtpDelegate: SmsOtpDelegate,
    private val keypassOtpDelegate: KeypassOtpDelegate
) {

    fun showKeypassOtp() {
        presenter.presentResponse(KeyPassError(inMemoryRepository.selectedPhoneNumber))
    }

    fun requestSmsOtp() {
        val contractId = inMemoryRepository.contractId
        val validationState =
            try {
                val summary = contractSummaryRepository.getContractSummary(contractId)
                // When the summary requires authentication, a first code is sent and Loading is
                // shown on success; otherwise the contract is confirmed directly with no OTP.
                if (summary.modeAuthentification) {
                    smsOtpDelegate.resendOtp(isNewCode = false)
                } else {
                    smsOtpDelegate.validateOtp(null)
                }
            } catch (error: BnpNetworkException) {
                // In practice only the summary fetch can land here, because both delegate methods
                // catch BnpNetworkException themselves.
                ContractValidationError(error)
            }
        presenter.presentResponse(validationState)
    }

    fun startValidation() {
        // Any other token value goes to the SMS path.
        if (contractInfoClientInMemoryRepository.token == OTP_CLE_DIGITALE) {
            startKeypassSign()
        } else {
            requestSmsOtp()
        }
    }

    fun validateOtp(otp: String) {
        val validationState = smsOtpDelegate.validateOtp(otp)
        // Checkboxes are cleared only after a confirmed signature, so a failed attempt keeps the
        // user's selection.
        if (validationState == Completed) {
            inMemoryRepository.checkBoxes = emptyList()
        }
        presenter.presentResponse(validationState)
    }

    fun resendSmsOtp() {
        val newValidationState = smsOtpDelegate.resendOtp(isNewCode = true)
        presenter.presentResponse(newValidationState)
    }

    fun startKeypassSign() {
        presenter.presentResponse(keypassOtpDelegate.requestSignature())
    }

    fun pollKeypassStatus() {
        // pollSignStatus returns only once the status leaves the pending case, so this call blocks
        // for as long as the status stays pending.
        val newValidationState = keypassOtpDelegate.pollSignStatus()
        presenter.presentResponse(newValidationState)
    }

    companion object {
        private const val OTP_CLE_DIGITALE = "SE_CLE_DIGITALE"
    }
}
