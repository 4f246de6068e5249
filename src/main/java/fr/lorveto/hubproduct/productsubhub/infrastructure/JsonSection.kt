/*
 * One titled section from the JSON, holding its elements; keys other than title and elements are
 * ignored.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonSection(
    @JsonProperty("title") val title: String,
    @JsonProperty("elements") val elements: List<JsonElement>
)
