/*
 * Describes one how-to step read from JSON, with a type, an integer number, a title and text, all
 * declared non-null.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonStep(
    @JsonProperty("type")
    val type: String,

    @JsonProperty("number")
    val number: Int,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("text")
    val text: String,
)
