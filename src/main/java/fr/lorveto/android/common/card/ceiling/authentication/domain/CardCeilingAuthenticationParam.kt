/*
 * Domain request for the authentication call; the repository formats expirationDate to text and
 * maps newWithDrawal to its JSON field.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

data class CardCeilingAuthenticationParam(
    val userType: String,
    val maskedPan: String,
    val cardType: String,
    val scaType: String,
    val newPayment: String,
    val newWithDrawal: String,
    val expirationDate: org.threeten.bp.LocalDate,
    val notify: Boolean
)
