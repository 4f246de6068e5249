/*
 * Describes a bank with its id, name, and lists of fields and sources; Jackson fills each from the
 * like-named JSON key and drops unknown keys.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightBank(
        @JsonProperty("id") val id: String,
        @JsonProperty("name") val name: String,
        @JsonProperty("fields") val fields: List<JsonBudgetInsightFields>,
        @JsonProperty("sources") val sources: List<JsonBudgetInsightSources>)
