/*
 * Models the reduction section of the carbon footprint response for Jackson; every field is
 * nullable and unknown keys are ignored.
 */
package fr.lorveto.carbonfootprint.reduction.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin names differ from the JSON keys, e.g. text reads "texte" and subtitle2 reads "subtitel2";
 * properties may be renamed, but each annotated key must match what the server sends.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class CarbonReductionJSON(
    @JsonProperty("picto")  val picto: String?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("texte") val text: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("texte1") val text1: String?,
    @JsonProperty("title2") val title2: String?,
    @JsonProperty("subtitel2") val subtitle2: String?,
    @JsonProperty("texte2") val text2: String?,
    @JsonProperty("carrousel") val carousel: List<CarouselJSON>?,
    @JsonProperty("carrousel2") val carousel2: List<CarouselJSON>?,
    @JsonProperty("subtitel3") val subtitle3: String?
)
