/*
 * Carries a parsed credentials response in which every field is nullable, so callers must handle
 * any of them being null; unknown JSON keys are skipped.
 */
package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse

/**
 * idConnection accepts either id_connection or id as its JSON key, so both response shapes fill
 * the same property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonBudgetInsightDSP2CredentialsResponse(
    @JsonProperty("description")
    val description: String?,
    @JsonAlias("id_connection", "id")
    val idConnection: Int?,
    @JsonProperty("error")
    val error: String?,
    @JsonProperty("code")
    val code: String?,
    @JsonProperty("all_accounts")
    val allAccounts: List<BudgetInsightAccountResponse>?,
    @JsonProperty("fields")
    val budgetInsightFields: List<BudgetInsightFieldJson>?
)
