/*
 * Values for authenticating check scanning: IBAN with an optional BIC, first and last name, and
 * push token settings.
 */
package fr.lorveto.core.checkscan

data class CheckScanAuthenticateConfiguration(
    val iban: String,
    val firstName: String,
    val lastName: String,
    val bic: String?,
    val pushToken: String,
    val enablePushToken: Boolean,
    val isIbanChiffreReceived: Boolean
)
