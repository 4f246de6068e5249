/*
 * Outcomes of the embedded flow: idle, success with accounts, or SuccessEmbeddedMode, which
 * carries an optional SMS key name instead of accounts.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.embedded

import fr.lorveto.aggregation.entity.AggregationAccount

sealed class EmbeddedResult {

    object EmbeddedIdle : EmbeddedResult()

    data class Success(val idConnection: Int, val aggregationAccounts: List<AggregationAccount>) :
        EmbeddedResult()

    data class SuccessEmbeddedMode(val idConnection: Int, val smsKeyName: String?) : EmbeddedResult()
}
