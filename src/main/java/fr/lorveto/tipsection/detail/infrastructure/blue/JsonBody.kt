/*
 * Maps the body of a tip template: title and subtitle are required, while steps, text, idea and
 * action are each optional and stay null when absent.
 */
package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBody(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String,
    @JsonProperty("steps") val steps: JsonSteps?,
    @JsonProperty("text") val text: String?,
    @JsonProperty("idea") val idea: JsonIdea?,
    @JsonProperty("action") val action: JsonAction?,
)
