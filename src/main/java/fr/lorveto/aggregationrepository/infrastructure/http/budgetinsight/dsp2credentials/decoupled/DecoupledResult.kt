/*
 * Outcome of a decoupled flow: either idle with no data, or a connection id with its accounts.
 */
package fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.dsp2credentials.decoupled

import fr.lorveto.aggregation.entity.AggregationAccount

sealed class DecoupledResult {

    object DecoupledIdle : DecoupledResult()

    data class Success(val idConnection: Int, val aggregationAccounts: List<AggregationAccount>) :
        DecoupledResult()
}
