/*
 * Jackson model of a successful validation reply: a state id and the SCA validation code, with
 * unknown fields ignored.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonClientValidateConsentResponseData(
    @JsonProperty("stateId")
    val stateId: String,
    @JsonProperty("scaValidationCode")
    val scaValidationCode: String
)
