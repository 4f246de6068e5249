/*
 * Maps an eligibility error body with code, message and details strings from JSON.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields beyond these three are ignored during deserialization.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLyfPayApigeeEligibilityErrorData(
    @JsonProperty("code") val code: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("details") val details: String
)
