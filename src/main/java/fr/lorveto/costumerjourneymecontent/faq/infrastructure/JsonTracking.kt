package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Tracking data attached to an FAQ result, of which only clickCode is read; other fields are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonTracking(
        @JsonProperty("clickCode") val clickCode: String
)
