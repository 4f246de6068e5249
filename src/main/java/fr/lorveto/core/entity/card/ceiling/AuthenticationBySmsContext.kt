/*
 * Holds the SMS type, dialling code and phone number, all non-null.
 */
package fr.lorveto.core.entity.card.ceiling

data class AuthenticationBySmsContext(
    val type: String,
    val diallingCode: String,
    val phoneNumber: String
)
