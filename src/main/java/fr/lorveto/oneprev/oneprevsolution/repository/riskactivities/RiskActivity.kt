/*
 * Holds one risk activity as a code and a label, read from JSON.
 */
package fr.lorveto.oneprev.oneprevsolution.repository.riskactivities

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * "cActivity" fills activityCode and "lActivity" fills activityLabel; any other key in the object
 * is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class RiskActivity(
  @JsonProperty("cActivity") val activityCode: String,
  @JsonProperty("lActivity") val activityLabel: String
)
