/*
 * Wraps the single text string of a header bar read from JSON by Jackson.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHeaderBar(
    @JsonProperty("text")
    val text: String,
)
