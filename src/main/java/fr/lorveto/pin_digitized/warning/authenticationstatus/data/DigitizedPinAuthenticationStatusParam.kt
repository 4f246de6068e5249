/*
 * Inputs for one status request; only credential may be null.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

data class DigitizedPinAuthenticationStatusParam(
    val credential: String?,
    val contractId: String,
    val scaId: String,
    val deviceId: String
)
