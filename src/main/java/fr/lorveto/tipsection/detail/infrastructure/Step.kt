/*
 * One step of a tip as read from JSON: a pictogram reference and a title. Extra JSON properties
 * are ignored.
 */
package fr.lorveto.tipsection.detail.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class Step (
        @JsonProperty("stepPicto") val stepPicto : String,
        @JsonProperty("stepTitle") val stepTitle : String
)
