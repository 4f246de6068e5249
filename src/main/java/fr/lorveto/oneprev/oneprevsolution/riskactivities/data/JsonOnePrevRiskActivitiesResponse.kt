/*
 * Top-level Jackson model of the risk activities response: the payload sits under "data", and
 * unknown fields are ignored.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonOnePrevRiskActivitiesResponse(
    @JsonProperty("data") val data: RiskActivities
)
