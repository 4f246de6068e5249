/*
 * Top-level wrapper for the synthesis payload, whose nullable client is the single entry point
 * SynthesisMapper unwraps.
 */
package fr.lorveto.hubsaving.synthesis.data

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHubSavingSynthesisResponse(
    @JsonProperty("client")
    val client: JsonClient?,
)
