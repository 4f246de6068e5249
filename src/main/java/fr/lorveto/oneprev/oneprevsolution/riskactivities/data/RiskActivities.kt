/*
 * Jackson model of the "data" object; its activities_list_Risk array becomes riskActivities, which
 * RiskActivitiesRepository maps to domain objects.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class RiskActivities(
    @JsonProperty("activities_list_Risk") val riskActivities: List<RiskActivity>
)
