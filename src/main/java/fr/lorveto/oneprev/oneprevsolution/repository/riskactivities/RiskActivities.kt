/*
 * Holds the list of risk activities read from the "activities_list_Risk" JSON array.
 */
package fr.lorveto.oneprev.oneprevsolution.repository.riskactivities

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each array element becomes a RiskActivity, in array order; other keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class RiskActivities(
  @JsonProperty("activities_list_Risk") val riskActivities: List<RiskActivity>
)
