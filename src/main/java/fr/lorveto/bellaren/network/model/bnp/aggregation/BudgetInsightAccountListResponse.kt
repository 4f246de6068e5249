/*
 * Jackson model that reads an accounts array into BudgetInsightAccountResponse items and ignores
 * unknown fields.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BudgetInsightAccountListResponse(
    @JsonProperty("accounts")
    val accounts: List<BudgetInsightAccountResponse>
)
