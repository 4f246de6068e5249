/*
 * Fields of a successful status check; every field except scaId is nullable.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

data class DigitizedPinAuthenticationStatusData(
    val scaId: String,
    val remainingAttempts: Int?,
    val scaToken: String?,
    val tokenType: String?,
    val expiresIn: String?
)
