/*
 * Jackson model for one contact channel, mapped by ContactRepository.mapChannel. The phone number
 * is read from helloTeamNumber, with phoneNumber accepted as an alias. Holidays come from the
 * singular holiday key and may be null.
 */
package fr.lorveto.assistance.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceChannel (
    @JsonProperty("type")
    val type: String,
    @JsonProperty("enabled")
    val enabled: Boolean,
    @JsonProperty("helloTeamNumber")
    @JsonAlias("phoneNumber")
    val phoneNumber: String?,
    @JsonProperty("closeSentence")
    val closeSentence: String?,
    @JsonProperty("holiday")
    val holidays: List<String>?,
    @JsonProperty("availabilities")
    val availabilities: List<JsonAssistanceAvailability>
)
