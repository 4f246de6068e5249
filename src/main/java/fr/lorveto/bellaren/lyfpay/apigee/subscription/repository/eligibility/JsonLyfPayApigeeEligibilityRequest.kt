/*
 * Three strings bound to the stateId, bankCode and boxCode JSON keys.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike its sibling classes, this one sets no ignoreUnknown.
 */
@Keep
data class JsonLyfPayApigeeEligibilityRequest(
    @JsonProperty("stateId") val stateId: String,
    @JsonProperty("bankCode") val bankCode: String,
    @JsonProperty("boxCode") val boxCode: String
)
