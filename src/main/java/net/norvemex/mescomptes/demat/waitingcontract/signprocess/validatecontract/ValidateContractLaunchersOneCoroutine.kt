/*
 * When invoked, asks the fragment's OTP controller to retry; it keeps no state besides the
 * fragment.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

class ValidateContractLaunchersOneCoroutine(private val fragment: SignProcessValidateContractStepFragment) {
    operator fun invoke() {
        fragment.run {
            otpController.retry()
        }
    }
}
