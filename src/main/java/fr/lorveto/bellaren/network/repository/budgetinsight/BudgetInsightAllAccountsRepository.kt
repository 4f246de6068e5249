/*
 * Fetches every aggregated account for a request and wraps the outcome in a success or failure
 * result. getAccounts calls load, which runs the data source and then transformResponse. Any
 * BnpNetworkException raised on that path becomes Failure instead of reaching the caller. Each
 * account is copied field by field into an AggregationAccount.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.aggregation.repository.GetAccountsResult
import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAllAccountsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class BudgetInsightAllAccountsRepository(
        dataSource: AbstractDataSource<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse, GetAccountsResult>(
        dataSource, cacheManager, exceptionLogger
), BudgetInsightAccountsRepository {

    override fun getAccounts(request: BudgetInsightGetAccountsRequest): GetAccountsResult {
        return try {
            load(request)
        } catch (e: BnpNetworkException) {
            GetAccountsResult.Failure
        }
    }

    override fun transformResponse(response: BudgetInsightAllAccountsResponse): GetAccountsResult =
            this.let {
                // A missing id, name, original name or balance becomes an empty string, so every
                // account maps. An empty account list still yields Success.
                response.allAccounts.map { account ->
                    AggregationAccount(account.id.orEmpty(),
                            account.name.orEmpty(),
                            account.originalName.orEmpty(),
                            account.formattedBalance.orEmpty())
                }
            }.let { GetAccountsResult.Success(it) }

    override fun buildCacheKey(param: BudgetInsightGetAccountsRequest): String? = null
}
