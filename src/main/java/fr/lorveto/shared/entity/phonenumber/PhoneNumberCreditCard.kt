/*
 * Bundles nullable phone, code, mode, transaction, card code and email strings, with no
 * validation.
 */
package fr.lorveto.shared.entity.phonenumber

data class PhoneNumberCreditCard(
    val phoneNumber: String?,
    val phoneCode: String?,
    val mode: String?,
    val idTransactionAF: String?,
    val creditCardCode: String?,
    val emailAddress: String?,
)
