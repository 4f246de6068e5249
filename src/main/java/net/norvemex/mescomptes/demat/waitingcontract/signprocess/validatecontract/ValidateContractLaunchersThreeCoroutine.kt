/*
 * When invoked, calls goBack on the fragment's OTP controller; it keeps no state besides the
 * fragment.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

class ValidateContractLaunchersThreeCoroutine(private val fragment: SignProcessValidateContractStepFragment) {
    operator fun invoke() {
        fragment.run {
            otpController.goBack()
        }
    }
}
