/*
 * Jackson model for one availability slot of a channel, read by ContactRepository.mapAvailability.
 * Unknown JSON keys are ignored.
 */
package fr.lorveto.assistance.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceAvailability (
    @JsonProperty("day")
    val day: String,
    @JsonProperty("hourStart")
    val hourStart: String,
    @JsonProperty("hourEnd")
    val hourEnd: String

)
