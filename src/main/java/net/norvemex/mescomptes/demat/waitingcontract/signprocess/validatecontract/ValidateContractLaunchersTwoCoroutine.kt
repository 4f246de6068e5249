/*
 * When invoked, starts the OTP flow on the fragment's OTP controller; it keeps no state besides
 * the fragment.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

class ValidateContractLaunchersTwoCoroutine(private val fragment: SignProcessValidateContractStepFragment) {
    operator fun invoke() {
        fragment.run {
            otpController.startOtpFlow()
        }
    }
}
