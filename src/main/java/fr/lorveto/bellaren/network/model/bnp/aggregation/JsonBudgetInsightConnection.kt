/*
 * Models a connection with its bank and an optional error code and message, which are null when
 * the JSON omits them or sends null.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightConnection(
        @JsonProperty("bank") val bank: JsonBudgetInsightBankInformation,
        @JsonProperty("error") val error: String?,
        @JsonProperty("error_message") val errorMessage: String?)
