/*
 * Response body giving a stateId and an scaValidationCode, while Jackson drops any other JSON
 * fields.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@[JsonIgnoreProperties(ignoreUnknown = true) Keep]
/**
 * Both properties are non-null Strings, so each must be present in the response.
 */
internal data class JsonClientValidateConsentResponseData(
    @JsonProperty("stateId")
    val stateId: String,
    @JsonProperty("scaValidationCode")
    val scaValidationCode: String,
)
