/*
 * Groups three JSON arrays and one nested JsonOptionalContent object; the key "IDcampaign" is
 * mapped to campaignId, and any keys other than these four are skipped during reading.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonParametres(
    @JsonProperty("campaign") val campaign : List<JsonCampaign>,
    @JsonProperty("skills") val skills : List<JsonSkills>,
    @JsonProperty("IDcampaign") val campaignId : List<JsonCampaignID>,
    @JsonProperty("optionalContent") val optionalContent: JsonOptionalContent

)
