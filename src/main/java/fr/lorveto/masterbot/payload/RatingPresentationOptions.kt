/*
 * Bounds of a rating scale, read from the JSON fields from and to as non-nullable integers.
 */
package fr.lorveto.masterbot.payload

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class RatingPresentationOptions(
    @JsonProperty("from") val from: Int,
    @JsonProperty("to") val to: Int
)
