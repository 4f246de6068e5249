/*
 * Request body that serializes a new account name as the single JSON key "name".
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import com.fasterxml.jackson.annotation.JsonProperty

data class BudgetInsightModifyAccountNameBody(
    @JsonProperty("name")
    val name: String
)
