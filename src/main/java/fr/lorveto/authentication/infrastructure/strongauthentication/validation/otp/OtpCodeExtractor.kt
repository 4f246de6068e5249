/*
 * Turns an incoming SMS or a typed code into a ValidationParameter and hands it to the OTP
 * interactor.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp

import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor
import fr.lorveto.authentication.interactor.authentforte.otp.OtpValidationInteractor.ValidationParameter

class OtpCodeExtractor(private val interactor: OtpValidationInteractor) {

    fun extractCodeFromSms(smsContent: String) {
        // Longer digit runs are not rejected, so an SMS reading "code 123456" yields 12345.
        val code = codePattern.find(smsContent)
        val parameter = if (code != null) {
            ValidationParameter.Success(code.value)
        } else {
            // An SMS without five consecutive digits cancels validation rather than reporting a
            // bad code.
            ValidationParameter.Cancel
        }
        interactor.handleParameter(parameter)
    }

    fun submitCode(activationCode: String) {
        // Typed codes skip the pattern check and go to the interactor as entered.
        interactor.handleParameter(ValidationParameter.Success(activationCode))
    }

    companion object {
        // First run of five digits in the SMS is taken as the code
        private val codePattern = "[0-9]{5}".toRegex()
    }
}
