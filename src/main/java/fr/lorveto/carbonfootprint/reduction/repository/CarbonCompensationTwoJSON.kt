/*
 * Holds the second compensation section as Jackson parses it, with the "texte" key read into text;
 * every field may be null, and unrecognised keys are dropped.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CarbonCompensationTwoJSON(
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("texte") val text: String?,
    @JsonProperty("carrousel") val carousel: List<CarouselJSON>?
)
