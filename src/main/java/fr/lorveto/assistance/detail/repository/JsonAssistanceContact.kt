/*
 * Jackson model for the contact block, turned into an AssistanceContact by
 * ContactRepository.mapContact. Custom numbers come from the singular customNumber key and may be
 * null.
 */
package fr.lorveto.assistance.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonAssistanceContact (
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("customNumber")
    val customNumbers: List<JsonAssistanceCustomNumber>?,
    @JsonProperty("channels")
    val channels: List<JsonAssistanceChannel>
)
