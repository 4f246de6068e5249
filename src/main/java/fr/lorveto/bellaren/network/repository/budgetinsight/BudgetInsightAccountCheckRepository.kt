/*
 * Sends a list of account ids through the inherited load and turns the outcome into an
 * AccountBatchResult: a call that completes yields Pending, and a BnpNetworkException yields Idle.
 * The response carries no data, so transformResponse does nothing and buildCacheKey produces no
 * key.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.AccountBatchRepository
import fr.lorveto.aggregation.repository.AccountBatchResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository that sends a batch of budget insight account ids and reports whether the request
 * succeeded.
 */
class BudgetInsightAccountCheckRepository(
    dataSource: AbstractDataSource<List<String>, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<List<String>, Unit, Unit>(
    dataSource, cacheManager, exceptionLogger
), AccountBatchRepository {

    override fun buildCacheKey(param: List<String>): String? = null

    override fun fetchAccountBatch(accountIdList: List<String>): AccountBatchResult {
        // Only BnpNetworkException is mapped to Idle; any other exception from load is not caught
        // here and reaches the caller.
        return try {
            load(accountIdList)
            AccountBatchResult.Pending
        } catch (e: BnpNetworkException) {
            AccountBatchResult.Idle
        }
    }

    override fun transformResponse(response: Unit) {}
}
