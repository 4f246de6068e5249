/*
 * Main content payload: optional title, subtitle and slideshow list.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON key carousel fills the property slideshow, and renaming the property leaves that key
 * unchanged.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonMainContentResponse(
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("carousel") val slideshow: List<JsonSlideshowResponse>?
)
