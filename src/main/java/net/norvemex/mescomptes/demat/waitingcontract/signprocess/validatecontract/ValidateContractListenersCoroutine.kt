/*
 * When invoked, asks the fragment's OTP controller to resend the code; it keeps only the fragment
 * reference.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

class ValidateContractListenersCoroutine(private val fragment: SignProcessValidateContractStepFragment) {
    operator fun invoke() {
        fragment.run {
            otpController.resendCode()
        }
    }
}
