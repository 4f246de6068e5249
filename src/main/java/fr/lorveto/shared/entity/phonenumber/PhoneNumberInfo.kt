/*
 * Holds a phone status, number, owner address, code expiry date and a today date supplied by the
 * caller.
 */
package fr.lorveto.shared.entity.phonenumber

import org.threeten.bp.LocalDate

data class PhoneNumberInfo(
    val status: PhoneStatus,
    val phoneCode: String,
    val phoneNumber: String,
    val userName: String,
    val address: String,
    val postCode: String,
    val city: String,
    val codeExpirationDate:LocalDate,
    val today:LocalDate
)
