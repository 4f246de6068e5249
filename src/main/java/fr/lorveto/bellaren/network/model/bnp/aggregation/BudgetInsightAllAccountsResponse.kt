/*
 * Holds the accounts listed under "all_accounts" together with an optional "error" string from the
 * same response.
 */
package fr.lorveto.bellaren.network.model.bnp.aggregation

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class BudgetInsightAllAccountsResponse(
    @JsonProperty("all_accounts")
    val allAccounts: List<BudgetInsightAccountResponse>,

    @JsonProperty("error")
    val error: String?
)
