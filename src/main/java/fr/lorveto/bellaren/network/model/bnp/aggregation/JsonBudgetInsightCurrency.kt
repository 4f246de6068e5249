/*
 * Reads a currency whose JSON "id" key becomes the abbreviation property; other keys are ignored.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightCurrency(
        @JsonProperty("id") val abbreviation: String)
