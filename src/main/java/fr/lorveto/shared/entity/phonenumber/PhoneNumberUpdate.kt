/*
 * Carries a phone code, an optional number and a PhoneNumberMode.
 */
package fr.lorveto.shared.entity.phonenumber

data class PhoneNumberUpdate(
    val phoneCode: String,
    val phoneNumber: String?,
    val mode: PhoneNumberMode
)
