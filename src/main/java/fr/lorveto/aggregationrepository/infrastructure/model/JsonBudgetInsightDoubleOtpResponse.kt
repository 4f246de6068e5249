package fr.lorveto.aggregationrepository.infrastructure.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse

/**
 * Return accounts list after finish the double otp usage.
 * */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class JsonBudgetInsightDoubleOtpResponse(
    val id: Int,
    @JsonProperty("all_accounts")
    val allAccounts: List<BudgetInsightAccountResponse>
)
