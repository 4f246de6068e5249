/*
 * Runs the SMS-code step. Submission sends the transfer parameters plus the typed code to the
 * repository and maps each kind of result to a presenter call. Validation only switches the submit
 * button on or off, and no state is kept between calls.
 */
package fr.lorveto.transfer.smsauthentication.infrastructure

import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseWrapperEntity

class TransferSmsAuthenticationInteractor (private val presenter: TransferSmsAuthenticationPresenter, private val transferSmsAuthenticationRepository: TransferSmsAuthenticationRepository) {

    fun submitSmsCode(params: TransferSmsAuthenticationParams, smsCode: String) {
        // Copying fills in the code without altering the caller's params.
        val response = transferSmsAuthenticationRepository.sendSmsAuthentication(params.copy(smsCode = smsCode))
        when (response) {
            is TransferSmsAuthenticationResponseWrapperEntity.Success -> presenter.showSuccess(response.wrapped)
            is TransferSmsAuthenticationResponseWrapperEntity.NoData -> presenter.showRetry()
            is TransferSmsAuthenticationResponseWrapperEntity.BusinessFailure -> {
                // An invalid SMS code goes to the non-fatal error path, and other business
                // failures use the regular error display.
                if (response.invalidSmsCodeError) {
                    presenter.showGlobalError(response.businessRuleException)
                } else {
                    presenter.showError(response.businessRuleException)
                }
            }
        }.exhaustive
    }

    fun validateSmsCode(smsCode: String) {
        // Submit needs 1 to 10 characters: "" gives false, "123456" gives true, and an
        // 11-character code gives false.
        presenter.setSubmitEnabled(smsCode.isNotEmpty() && smsCode.length <= 10)
    }
}
