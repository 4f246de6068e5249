/*
 * Maps a response JSON object that nests ShortTermMemory, a list of RichText and an optional
 * ConnectedPayload.
 */
package fr.lorveto.smartly

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only answer and payload are nullable; understood, shortTermMemory and richText are typed
 * non-null.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class SmartlyResponse(
    @JsonProperty("understood")
    val understood: Boolean,
    @JsonProperty("answer")
    val answer: String?,
    @JsonProperty("short_term_memory")
    val shortTermMemory: ShortTermMemory,
    @JsonProperty("rich_text")
    val richText: List<RichText>,
    @JsonProperty("payload")
    val payload: ConnectedPayload?
)
