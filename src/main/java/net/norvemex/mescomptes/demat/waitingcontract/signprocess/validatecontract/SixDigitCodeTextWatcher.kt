/*
 * Enables the send-confirmation-code button only while the activation code field holds exactly six
 * characters, and rechecks this after every edit.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

import android.text.Editable
import android.text.TextWatcher
import net.norvemex.mescomptes.databinding.SignProcessBottomSheetBinding

class SixDigitCodeTextWatcher(private val binding: SignProcessBottomSheetBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        binding.run {
            // Reads the field through the binding instead of using s; if the text is null, the
            // length is null, so the button is disabled.
            bottomSheetOtpInclude.sendConfirmationCodeButton.isEnabled =
                bottomSheetOtpInclude.bottomSheetOtpEditTextInclude.activationCodeEditText.text?.length == 6
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
