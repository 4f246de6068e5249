/*
 * Maps the redirect reply's JSON. Both fields are nullable so absent keys parse as null, unknown
 * keys are ignored, and @Keep keeps the class through shrinking.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonLyfPayApigeeConsentRedirectResponse(
    @JsonProperty("href") val href: String?,
    @JsonProperty("jwsApigee") val jwsApigee: String?
)
