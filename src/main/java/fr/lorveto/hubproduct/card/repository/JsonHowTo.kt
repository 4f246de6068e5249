/*
 * Holds how-to content from JSON: title, text and optional JsonStep entries.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * steps is read from the singular JSON key step.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHowTo(
    @JsonProperty("title")
    val title: String,

    @JsonProperty("text")
    val text: String,

    @JsonProperty("step")
    val steps: List<JsonStep>?,
)
