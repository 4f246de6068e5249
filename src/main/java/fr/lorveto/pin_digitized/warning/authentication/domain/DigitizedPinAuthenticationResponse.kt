/*
 * Domain authentication result: the sca id and an optional provider authentication id.
 */
package fr.lorveto.pin_digitized.warning.authentication.domain

data class DigitizedPinAuthenticationResponse(
    val scaId: String,
    val providerAuthenticationId: String?) {

}
