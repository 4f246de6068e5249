/*
 * Jackson-mapped subscription response that pairs an optional anomaly with a convention record.
 */
package fr.lorveto.shared.android.network.response.eprivate

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The anomaly id and wording are nullable, while conventionData is non-null and maps to a nested
 * JsonConventionData object.
 */
data class JsonEPrivateUserSubscriptionResponse(
    @JsonProperty("anomalyId") val anomalyId: String?,
    @JsonProperty("anomalyWording") val anomalyWording: String?,
    @JsonProperty("conventionData") val conventionData: JsonConventionData,
)
