/*
 * Short bank reference used inside a connection; its id is an Int, unlike the String id of the
 * full bank model.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightBankInformation(
        @JsonProperty("id") val id: Int,
        @JsonProperty("name") val name: String)
