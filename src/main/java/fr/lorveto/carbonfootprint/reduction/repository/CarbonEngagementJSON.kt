/*
 * Jackson target for the engagement section, with "texte" read into text and "carrousel" into
 * carousel; each field is nullable and unknown keys are ignored.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CarbonEngagementJSON(
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("texte") val text: String?,
    @JsonProperty("carrousel") val carousel: List<CarouselJSON>?
)
