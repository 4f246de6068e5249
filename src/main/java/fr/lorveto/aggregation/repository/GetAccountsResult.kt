/*
 * Accounts fetch outcome: Success with the AggregationAccount list, or the Loading and Failure
 * singletons; a when over it must handle all three.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.aggregation.entity.AggregationAccount

sealed class GetAccountsResult {
    data class Success(val aggregationAccounts: List<AggregationAccount>) : GetAccountsResult()
    object Loading : GetAccountsResult()
    object Failure : GetAccountsResult()
}
