/*
 * When invoked, reads the activation code typed in the OTP bottom sheet and submits it to the
 * fragment's OTP controller.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

import net.norvemex.mescomptes.databinding.OtpBottomSheetBinding

class ValidateContractCodeSubmitCoroutine(
    private val fragment: SignProcessValidateContractStepFragment,
    private val binding: OtpBottomSheetBinding
    ) {
    operator fun invoke() {
        // The code is sent as typed, with no trimming or validation here.
        val code = binding.bottomSheetOtpEditTextInclude.activationCodeEditText.text.toString()
        fragment.otpController.submitOtp(code)
    }
}
