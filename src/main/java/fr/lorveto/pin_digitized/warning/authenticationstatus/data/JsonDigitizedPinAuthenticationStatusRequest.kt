/*
 * Request body for the authentication status call, with a nullable credential.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

import androidx.annotation.Keep

@Keep
data class JsonDigitizedPinAuthenticationStatusRequest(
    val credential: String?,
    val contractId: String,
    val scaId: String
)
