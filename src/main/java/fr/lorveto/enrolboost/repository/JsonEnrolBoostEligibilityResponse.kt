/*
 * Covers the parsed outcomes of an eligibility call. These are a server error with a code and two
 * texts, a digital key reply or a phone number reply that each wrap an active flag, or an unknown
 * error that holds only a code.
 */
package fr.lorveto.enrolboost.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

sealed class JsonEnrolBoostEligibilityResponse {
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonEnrolBoostEligibilityErrorResponse(
        @JsonProperty("errorCode")
        val errorCode: Int,
        @JsonProperty("errorMessage")
        val errorMessage: String,
        @JsonProperty("description")
        val description: String
    ) : JsonEnrolBoostEligibilityResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonEnrolBoostDigitalKeyEligibilityResponse(
        @JsonProperty("DIGITAL_KEY")
        val data: JsonEnrolBoostDigitalKeyEligibilityResponseData
    ) : JsonEnrolBoostEligibilityResponse()

    @JsonIgnoreProperties(ignoreUnknown = true)
    @Keep
    data class JsonEnrolBoostPhoneNumberEligibilityResponse(
        @JsonProperty("SMS_CODE")
        val data: JsonEnrolBoostPhoneNumberEligibilityResponseData
    ) : JsonEnrolBoostEligibilityResponse()

    data class JsonEnrolBoostEligibilityUnknownError(
        val errorCode: Int
    ) : JsonEnrolBoostEligibilityResponse()
}
