/*
 * Describes a linked document read from JSON; only title is declared non-null, while url and
 * template may come back null.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonDocument(
    @JsonProperty("title")
    val title: String,

    @JsonProperty("url")
    val url: String?,

    @JsonProperty("template")
    val template: String?,
)
