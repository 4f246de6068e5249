/*
 * Keeps only the numeric id and the all_accounts list from a response and drops other keys through
 * ignoreUnknown.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse

/**
 * Only allAccounts may be null here, while id is a plain non-null Int.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBudgetInsightDsp2Response(
    val id: Int,
    @JsonProperty("all_accounts")
    val allAccounts: List<BudgetInsightAccountResponse>?
)
