/*
 * Contract fetching a batch for given account ids, answering Pending or Idle.
 */
package fr.lorveto.aggregation.repository

interface AccountBatchRepository {
    fun fetchAccountBatch(accountIdList: List<String>): AccountBatchResult
}
