/*
 * Jackson model of one list entry: cActivity becomes activityCode and lActivity becomes
 * activityLabel, both non-null Strings; unknown fields are ignored.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RiskActivity(
    @JsonProperty("cActivity") val activityCode: String,
    @JsonProperty("lActivity") val activityLabel: String
)
