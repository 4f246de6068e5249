/*
 * One consent entry from JSON: unknown fields are ignored, a missing joint becomes null, and
 * status must match a ConsentResultCode constant.
 */
package fr.lorveto.cashback.core.onetrust.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCashbackOneTrustConsentResponse(
    @JsonProperty("joint")
    val joint: Boolean?,
    @JsonProperty("status")
    val status: ConsentResultCode
)
