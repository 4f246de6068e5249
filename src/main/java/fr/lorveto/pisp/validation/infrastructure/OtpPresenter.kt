/*
 * Turns a raw OTP link into a call on the interactor. Null or empty input submits an empty
 * credential. A link with text after its first "otp/" submits that text, and any other input goes
 * to onTimeout.
 */
package fr.lorveto.pisp.validation.infrastructure

import fr.lorveto.pisp.validation.interactor.BaseValidationInteractor

class OtpPresenter(private val interactor: BaseValidationInteractor) {

    fun submitOtp(otp: String?) {
        if (otp.isNullOrEmpty()) {
            interactor.submitCredential("")
        } else {
            val code = otp.substringAfter("otp/")
            // substringAfter returns the whole input when "otp/" is absent, so only the contains
            // check rejects such links; "pay/otp/4821" submits "4821".
            if (otp.contains("otp/") && code.isNotEmpty()) {
                interactor.submitCredential(code)
            } else {
                // The link carries no usable OTP segment
                interactor.onTimeout()
            }
        }
    }

    fun resendOtp() = interactor.stop()

    fun cancelOtp() = interactor.poll()
}
