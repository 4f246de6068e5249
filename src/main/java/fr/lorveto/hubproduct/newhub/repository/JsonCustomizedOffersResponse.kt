/*
 * Top-level customized-offers payload: a title plus an optional list of carousel entries.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * title is non-null, so an absent or null title makes binding fail; unknown keys are ignored.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonCustomizedOffersResponse(
    @JsonProperty("title") val title: String,
    @JsonProperty("carousel") val carousel: List<JsonCustomizedOffersCarouselResponse>?
)
