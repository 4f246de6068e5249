/*
 * Carries one detail entry read from JSON: four strings named as their keys, all declared
 * non-null.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are skipped, not rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDetail(
    @JsonProperty("type")
    val type: String,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("text")
    val text: String,

    @JsonProperty("template")
    val template: String,
)
