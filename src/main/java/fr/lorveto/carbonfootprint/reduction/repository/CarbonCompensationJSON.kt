/*
 * Jackson maps the compensation section onto this class; the keys "texte" and "carrousel" bind to
 * text and carousel, an absent key leaves null, and unknown keys are ignored.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class CarbonCompensationJSON(
    @JsonProperty("picto") val picto: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("texte") val text: String?,
    @JsonProperty("logo") val logo: String?,

    @JsonProperty("carrousel") val carousel: List<CarouselJSON>?,
    @JsonProperty("ending") val ending: String?
)
