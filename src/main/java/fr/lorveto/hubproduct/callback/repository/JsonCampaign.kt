/*
 * Campaign reference read from JSON; tag and id are both nullable, so an absent or null key leaves
 * that field null.
 */
package fr.lorveto.hubproduct.callback.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCampaign(
    @JsonProperty("tag") val tag: String?,
    @JsonProperty("id") val id: String?
)
