/*
 * Jackson-mapped shapes for the status call, either a status with the sca id, remaining attempts
 * and token fields, or a failure with error details. Both ignore unknown JSON properties, and
 * @Keep protects them from shrinking.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

sealed class JsonDigitizedPinAuthenticationStatusResponse {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDigitizedPinAuthenticationStatus(
        val scaId: String,
        val remainingAttempts: Int?,
        val scaToken: String?,
        @JsonProperty("token_type") val tokenType: String?,
        @JsonProperty("expires_in") val expiresIn: String?
    ): JsonDigitizedPinAuthenticationStatusResponse()

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDigitizedPinFailure(
        @JsonProperty("errorCode") val errorCode: String? = null,
        @JsonProperty("errorMessage") val errorMessage: String? = null,
        @JsonProperty("errorDateTime") val errorDateTime: String? = null,
        @JsonProperty("errorDescription") val errorDescription: String? = null
    ): JsonDigitizedPinAuthenticationStatusResponse()
}
