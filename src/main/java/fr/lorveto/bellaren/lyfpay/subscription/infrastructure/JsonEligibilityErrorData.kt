/*
 * Error payload with a code, a message and details, read from JSON by Jackson.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra fields are ignored, but all three keys map to non-null Strings, so a null value cannot
 * bind.
 */
@[JsonIgnoreProperties(ignoreUnknown = true) Keep]
internal data class JsonEligibilityErrorData(
    @JsonProperty("code")
    val code: String,
    @JsonProperty("message")
    val message: String,
    @JsonProperty("details")
    val details: String,
)
