/*
 * Holds one news item read from JSON: a required headline and a time that may be null.
 */
package fr.lorveto.bourse.newmarket.domain

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.threeten.bp.LocalDateTime

/**
 * Unknown JSON fields are skipped, so extra keys sent by the back do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonNewsData(
        @param:JsonProperty("headline") val headline: String,
        @param:JsonProperty("time") val time: LocalDateTime?)
