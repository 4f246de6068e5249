/*
 * Groups a highlighting section from JSON: a required title, an optional subtitle, and optional
 * lists of JsonStrength and JsonDetail entries nested inside it.
 */
package fr.lorveto.hubproduct.card.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonHighlighting(
    @JsonProperty("title")
    val title: String,

    @JsonProperty("subtitle")
    val subtitle: String?,

    @JsonProperty("strengths")
    val strengths: List<JsonStrength>?,

    @JsonProperty("details")
    val details: List<JsonDetail>?,
)
