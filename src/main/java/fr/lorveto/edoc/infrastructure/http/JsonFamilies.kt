/*
 * Holds one family record that Jackson reads from JSON, including its owners as strings and a
 * nested JsonTypes list.
 */
package fr.lorveto.edoc.infrastructure.http

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonFamilies(
    @JsonProperty("owners") val owners: List<String>,
    @JsonProperty("label") val label: String,
    @JsonProperty("id") val id: String,
    @JsonProperty("propertyType") val propertyType: String,
    @JsonProperty("types") val types: List<JsonTypes>,
    @JsonProperty("category") val category: String,
)
