/*
 * Maps a more-offers JSON object onto nullable Kotlin fields, including a nested element list and
 * an all-offers object.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, so extra server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonMoreOffersResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("elements") val elements: List<JsonElementResponse>?,
    @JsonProperty("ending") val ending: String?,
    @JsonProperty("allOffers") val allOffers: JsonAllOffersResponse?
)
