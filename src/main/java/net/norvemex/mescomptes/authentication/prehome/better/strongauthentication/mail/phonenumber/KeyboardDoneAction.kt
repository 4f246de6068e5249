/*
 * Handles the keyboard's done action on the phone number form. It revalidates the current code and
 * number first, then clears focus.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.foundation.text.v
import androidx.compose.runtime.v0
import androidx.compose.ui.focus.g
import androidx.compose.ui.focus.h

class KeyboardDoneAction(
    val form: (String, String) -> String,
    val focusManager: h,
    val phoneCodeState: v0<String>,
    val phoneNumberState: v0<String>,
    val isValid: (String, String) -> Boolean,
    val phoneNumberDigitsOnlyState: v0<Boolean>,
    val hasAttemptedSubmissionState: v0<Boolean>
) : (v) -> Unit {

    fun onDone(keyboardActionScope: v) {
        // Builds the form value from the code and number states through form, then hands it to the
        // shared validator with both states and both flags; the two change handlers make the same
        // call.
        PhoneNumberFormValidator.validate(isValid, phoneNumberDigitsOnlyState, phoneCodeState, phoneNumberState, hasAttemptedSubmissionState, form.invoke(PhoneNumberScreenComposables.readPhoneCode(phoneCodeState), PhoneNumberScreenComposables.readPhoneNumber(phoneNumberState)))
        // Clears focus with the default arguments.
        g.a(focusManager, false, 1, null)
    }

    override fun invoke(keyboardActionScope: v) {
        onDone(keyboardActionScope)
    }
}
