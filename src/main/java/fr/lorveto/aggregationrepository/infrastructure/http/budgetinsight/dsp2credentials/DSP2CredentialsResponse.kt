/*
 * Outcomes of a credentials submission: Completed and Pending carry no data, the three success
 * cases each carry the connection id with accounts, an SMS key name or nothing else, and BIFailure
 * wraps a BudgetInsightBaseException.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials

import androidx.annotation.Keep

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.core.repository.exception.budgetInsight.BudgetInsightBaseException

@Keep
sealed class DSP2CredentialsResponse {
    object Completed : DSP2CredentialsResponse()
    object Pending : DSP2CredentialsResponse()
    data class Success(
        val idConnection: Int,
        val aggregationAccounts: List<AggregationAccount>
    ) : DSP2CredentialsResponse()

    data class SuccessEmbeddedMode(
        val idConnection: Int,
        val smsKeyName: String,
    ) : DSP2CredentialsResponse()

    data class SuccessDecoupledMode(
        val idConnection: Int,
    ) : DSP2CredentialsResponse()

    data class BIFailure(val e: BudgetInsightBaseException) : DSP2CredentialsResponse()
}
