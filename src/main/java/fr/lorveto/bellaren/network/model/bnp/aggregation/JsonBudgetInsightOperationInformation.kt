/*
 * Holds an operation's nested informations object, keeping only its nullable pointage string.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightOperationInformation(
        @JsonProperty("pointage")
        val pointage: String?
)
