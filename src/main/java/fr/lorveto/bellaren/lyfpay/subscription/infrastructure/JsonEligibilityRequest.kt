/*
 * Maps three strings, stateId, bankCode and boxCode, to JSON keys of the same names through
 * Jackson. @Keep makes shrinking keep the class.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class JsonEligibilityRequest(
    @JsonProperty(value = "stateId") val stateId: String,
    @JsonProperty(value = "bankCode") val bankCode: String,
    @JsonProperty(value = "boxCode") val boxCode: String,
)
