/*
 * Maps one entry of a steps list, carrying its type, number and text.
 */
package fr.lorveto.tipsection.detail.infrastructure.blue

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Any extra keys on an element are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonElements(
    @JsonProperty("type") val type: String,
    @JsonProperty("number") val number: Int,
    @JsonProperty("text") val text: String,
)
