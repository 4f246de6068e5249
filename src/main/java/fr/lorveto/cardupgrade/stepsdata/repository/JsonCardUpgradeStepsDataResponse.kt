/*
 * Top-level Jackson model of the steps response; the screen data sits under the JSON key "data".
 */
package fr.lorveto.cardupgrade.stepsdata.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCardUpgradeStepsDataResponse(
    @JsonProperty("data") val data: JsonCardUpgradeStepsDataScreens
)
