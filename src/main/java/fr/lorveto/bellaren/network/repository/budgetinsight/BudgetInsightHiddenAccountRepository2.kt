/*
 * Deletes one account by passing its id to load, then removes the two cached account lists so they
 * are fetched again. No cache key is built for the delete, and the Unit response is not
 * transformed.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.DeleteAccountRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class BudgetInsightHiddenAccountRepository2(
    dataSource: DataSource<String, Unit>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, Unit, Unit>(dataSource, cacheManager, exceptionLogger),
    DeleteAccountRepository {

    override fun deleteAccount(accountId: String) {
        // If load throws, the removals below are skipped and the cached lists are kept.
        load(accountId)
        // Cached account lists are stale once an account is deleted
        cacheManager.remove("budgetInsightHiddenAccountRepository")
        cacheManager.remove("budgetInsightAccountList")
    }

    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: Unit) {}
}
