package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One FAQ entry as received: its title, the tracking data with a click code, and its attributes;
 * unrecognised JSON fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonResult(
        @JsonProperty("title") val title: String,
        @JsonProperty("tracking") val tracking: JsonTracking,
        @JsonProperty("attributes") val attributes: JsonAttributes
)
