/*
 * Carries card details, new payment and withdrawal values and the digital key choice into
 * CardCeilingAuthenticator.
 */
package fr.lorveto.android.common.card.ceiling.authentication.domain

data class AuthenticationData(
    val maskedPan: String,
    val cardType: String,
    val newPayment: String,
    val newWithDrawal: String,
    val expirationDate: org.threeten.bp.LocalDate,
    val isAuthenticationByDigitalKey: Boolean
)
