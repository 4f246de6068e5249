/*
 * Adds an account through its data source and discards the response, since transformResponse
 * returns Unit.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.AddAccountRepository
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAccountResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class BudgetInsightHiddenAccountRepository(
    dataSource: DataSource<String, BudgetInsightAccountResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<String, BudgetInsightAccountResponse, Unit>(
    dataSource,
    cacheManager,
    exceptionLogger
),
    AddAccountRepository {

    override fun addAccount(accountId: String) = load(accountId)
        .also {
            // Runs only after load returns normally. Removing "budgetInsightAccountList" drops the
            // entry that BudgetInsightAccountListRepository caches its list under.
            cacheManager.remove("budgetInsightHiddenAccountRepository")
            cacheManager.remove("budgetInsightAccountList")
        }

    /**
     * Ignores the response; the add call matters only for its side effect and for any exception
     * load raises.
     */
    fun handleAccount(response: BudgetInsightAccountResponse) = Unit

    override fun buildCacheKey(param: String): Nothing? = null

    override fun transformResponse(response: BudgetInsightAccountResponse) = handleAccount(response)
}
