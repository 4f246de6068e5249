/*
 * Maps the confirmation reply's JSON. @Keep keeps the class through code shrinking, unknown fields
 * are ignored, and a missing jwsApigee becomes null.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLyfPayApigeeConsentConfirmationResponse(
    @JsonProperty("jwsApigee") val jwsApigee: String?
)
