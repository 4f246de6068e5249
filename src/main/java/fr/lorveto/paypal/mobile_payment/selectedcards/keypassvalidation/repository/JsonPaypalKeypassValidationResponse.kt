/*
 * Jackson model of the keypass validation reply, holding either token fields or error details.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown fields are ignored and every field defaults to null, so token and error replies both
 * parse into the same class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonPaypalKeypassValidationResponse(
    @JsonProperty("token_type")
    val tokenType: String? = null,

    @JsonProperty("expires_in")
    val expiresIn: String? = null,

    @JsonProperty("access_token")
    val accessToken: String? = null,

    @JsonProperty("errorCode")
    val errorCode: Int? = null,

    @JsonProperty("errorMessage")
    val errorMessage: String? = null,

    @JsonProperty("remainingAttempts")
    val remainingAttempts: Int? = null
)
