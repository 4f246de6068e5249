/*
 * Contract aggregating a list of account ids, answering Cancelled or Completed.
 */
package fr.lorveto.aggregation.repository

interface AccountAggregationRepository {
    fun aggregateAccounts(accountIdList: List<String>): ActionResult
}
