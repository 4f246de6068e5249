/*
 * Reacts to a new phone code by storing it in the code state and then revalidating the form with
 * the current number.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.v0

class PhoneCodeChangeHandler(
    val form: (String, String) -> String,
    val phoneCodeState: v0<String>,
    val phoneNumberState: v0<String>,
    val isValid: (String, String) -> Boolean,
    val phoneNumberDigitsOnlyState: v0<Boolean>,
    val hasAttemptedSubmissionState: v0<Boolean>
) : (String) -> Unit {

    fun onPhoneCodeChange(phoneCode: String) {
        PhoneNumberScreenComposables.writePhoneCode(phoneCodeState, phoneCode)
        // The write above must come first: form is built by reading the states back, so the new
        // code is validated, not the previous one.
        PhoneNumberFormValidator.validate(isValid, phoneNumberDigitsOnlyState, phoneCodeState, phoneNumberState, hasAttemptedSubmissionState, form.invoke(PhoneNumberScreenComposables.readPhoneCode(phoneCodeState), PhoneNumberScreenComposables.readPhoneNumber(phoneNumberState)))
    }

    override fun invoke(phoneCode: String) {
        onPhoneCodeChange(phoneCode)
    }
}
