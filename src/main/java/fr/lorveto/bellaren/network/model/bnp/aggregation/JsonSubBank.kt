/*
 * Pairs a sub-bank's value with its display label, both non-null strings read from JSON, with
 * unknown keys ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonSubBank(
    @JsonProperty("value") val value: String,
    @JsonProperty("label") val label: String
)
