/*
 * Describes a tip's carousel section: a required title plus an optional image list and an optional
 * video.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Two Kotlin property names differ from their JSON keys, carouselImages and carouselVideo, so the
 * keys must match the annotations, not the properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class AstuceCarousel(
    @JsonProperty("carouselTitle")val carouselTitle:String,
    @JsonProperty("carouselImages")val astuceImages: List<AstuceImage>?,
    @JsonProperty("carouselVideo")val astuceVideo: AstuceVideo?
)
