/*
 * Wraps the top-level JSON response, whose "data" object holds the risk activities.
 */
package fr.lorveto.oneprev.oneprevsolution.repository.riskactivities

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only the "data" key is read; any other top-level key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonOnePrevRiskActivitiesResponse(
  @JsonProperty("data") val data: RiskActivities
)
