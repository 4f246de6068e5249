/*
 * JSON replies of the eligibility call. The data source picks the subtype from the HTTP status, so
 * the body needs no type field.
 */
package fr.lorveto.pin_digitized.eligibility.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

sealed class JsonDigitizedPinEligibilityResponse {

    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDigitizedPinEligible(
        @JsonProperty("eligibility") val eligibility: Boolean
    ) : JsonDigitizedPinEligibilityResponse()

    /**
     * Every field defaults to null, so a failure body without errorCode still parses and then maps
     * to EligibilityUnavailable.
     */
    @Keep
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class JsonDigitizedPinFailure(
        @JsonProperty("errorCode") val errorCode: String? = null,
        @JsonProperty("errorMessage") val errorMessage: String? = null,
        @JsonProperty("errorDateTime") val errorDateTime: String? = null,
        @JsonProperty("errorDescription") val errorDescription: String? = null
    ) : JsonDigitizedPinEligibilityResponse()
}
