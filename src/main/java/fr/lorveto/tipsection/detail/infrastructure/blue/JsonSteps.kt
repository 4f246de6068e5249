/*
 * Maps a titled steps section whose elements array is decoded, in its JSON order, into
 * JsonElements entries.
 */
package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSteps(
    @JsonProperty("title") val title: String,
    @JsonProperty("elements") val elements: List<JsonElements>,
)
