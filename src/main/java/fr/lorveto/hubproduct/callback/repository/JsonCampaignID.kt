/*
 * Same shape as JsonCampaign: nullable tag and id with unknown keys skipped, so either field may
 * be null after parsing.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCampaignID(
    @JsonProperty("tag") val tag: String?,
    @JsonProperty("id") val id: String?
)
