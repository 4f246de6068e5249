/*
 * Holds the header block of a card body as read from JSON: background, image, text fields and an
 * optional header action. Every property is nullable, so any may be omitted.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys in the header JSON are ignored rather than rejected.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBodyHeader(
        @JsonProperty("background") val background: String?,
        @JsonProperty("img") val img: String?,
        @JsonProperty("title") val title: String?,
        @JsonProperty("mainText") val mainText: String?,
        @JsonProperty("secondaryText") val secondaryText: String?,
        @JsonProperty("supText") val supText: String?,
        @JsonProperty("action") val action: JsonBodyHeaderAction?)
