/*
 * Runs the inherited load for a list of account ids and turns its outcome into an ActionResult.
 * The response carries no data, and no cache key is built.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.AccountAggregationRepository
import fr.lorveto.aggregation.repository.ActionResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountVerificationRepository constructor(
    dataSource: AbstractDataSource<List<String>, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<List<String>, Unit, Unit>(dataSource, cacheManager, exceptionLogger), AccountAggregationRepository {

    /**
     * Every id list gets a null key, whatever its content.
     */
    override fun buildCacheKey(param: List<String>): String? {
        return null
    }

    override fun transformResponse(response: Unit) { }

    override fun aggregateAccounts(accountIdList: List<String>): ActionResult {
        return try {
            // load runs the data source with the id list. Only BnpNetworkException is caught here,
            // so any other exception reaches the caller.
            load(accountIdList)
            ActionResult.Cancelled
        } catch (ignored: BnpNetworkException) {
            ActionResult.Completed
        }
    }
}
