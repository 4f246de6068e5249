/*
 * Jackson reads a subscription reply: a nullable anomaly id and wording, plus non-nullable
 * convention data held in JsonConventionData.
 */
package fr.lorveto.bellaren.network.model.bnp.eprivate

import com.fasterxml.jackson.annotation.JsonProperty

data class JsonEPrivateUserSubscriptionResponse(
    @JsonProperty("anomalyId") val anomalyId: String?,
    @JsonProperty("anomalyWording") val anomalyWording: String?,
    @JsonProperty("conventionData") val conventionData: JsonConventionData
)
