/*
 * Reacts to edited phone number text by storing it in the number state and then revalidating the
 * form with the current code.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.phonenumber

import androidx.compose.runtime.v0

/**
 * The constructor lists the number state before the code state, unlike PhoneCodeChangeHandler,
 * although the validate call still passes code before number.
 */
class PhoneNumberChangeHandler(
    val form: (String, String) -> String,
    val phoneNumberState: v0<String>,
    val phoneCodeState: v0<String>,
    val isValid: (String, String) -> Boolean,
    val phoneNumberDigitsOnlyState: v0<Boolean>,
    val hasAttemptedSubmissionState: v0<Boolean>
) : (String) -> Unit {

    fun onPhoneNumberChange(newPhoneNumberText: String) {
        PhoneNumberScreenComposables.writePhoneNumber(phoneNumberState, newPhoneNumberText)
        // The number is written before form reads the states back, so the validator sees the new
        // text together with the current code.
        PhoneNumberFormValidator.validate(isValid, phoneNumberDigitsOnlyState, phoneCodeState, phoneNumberState, hasAttemptedSubmissionState, form.invoke(PhoneNumberScreenComposables.readPhoneCode(phoneCodeState), PhoneNumberScreenComposables.readPhoneNumber(phoneNumberState)))
    }

    override fun invoke(newPhoneNumberText: String) {
        onPhoneNumberChange(newPhoneNumberText)
    }
}
