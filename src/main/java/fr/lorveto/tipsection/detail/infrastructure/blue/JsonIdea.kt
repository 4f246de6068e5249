/*
 * Maps the optional idea block of a tip body, with a required title and text.
 */
package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonIdea(
    @JsonProperty("title") val title: String,
    @JsonProperty("text") val text: String,
)
