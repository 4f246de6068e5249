/*
 * Jackson model for a tips section, with a required title, an optional subtitle and the JSON
 * "elements" array read as tipCategories, which may be null.
 */
package fr.lorveto.hubproduct.newhub.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonTipsResponse(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("elements") val tipCategories: List<JsonTipsCategoryResponse>?
)
