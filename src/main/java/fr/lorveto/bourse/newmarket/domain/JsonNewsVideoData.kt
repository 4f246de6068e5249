/*
 * Holds one video news item read from JSON: headline, a time that may be null, and its media
 * entries.
 */
package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Unknown JSON fields are ignored, so only these three keys are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewsVideoData(
        @param:JsonProperty("headline") val headline: String,
        @param:JsonProperty("time") val time: LocalDateTime?,
        @param:JsonProperty("media") val media: List<JsonNewsVideoMedia>)
