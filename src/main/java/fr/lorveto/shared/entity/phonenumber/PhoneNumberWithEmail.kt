/*
 * Holds the same nullable strings as PhoneNumberCreditCard, minus the card code.
 */
package fr.lorveto.shared.entity.phonenumber

data class PhoneNumberWithEmail(
    val phoneNumber: String?,
    val phoneCode: String?,
    val mode: String?,
    val idTransactionAF: String?,
    val emailAdress: String?,
)
