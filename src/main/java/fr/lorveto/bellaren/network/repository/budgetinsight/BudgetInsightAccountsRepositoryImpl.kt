/*
 * Adapts an accounts data source to the aggregation repository contract. The data source, cache
 * manager and error reporter are handed to the DataRepository base, whose load produces the
 * GetAccountsResult. transformResponse turns the parsed network response into that result. Any
 * BnpNetworkException thrown on that path becomes GetAccountsResult.Failure, so callers get a
 * result value instead of that exception.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight

import fr.lorveto.aggregation.entity.AggregationAccount
import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest
import fr.lorveto.aggregation.repository.GetAccountsResult
import fr.lorveto.bellaren.network.model.bnp.aggregation.BudgetInsightAllAccountsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class BudgetInsightAccountsRepositoryImpl(
        dataSource: AbstractDataSource<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse, GetAccountsResult>(dataSource, cacheManager, exceptionLogger), BudgetInsightAccountsRepository {

    override fun getAccounts(request: BudgetInsightGetAccountsRequest): GetAccountsResult {
        // Only BnpNetworkException is mapped to Failure; any other exception thrown by load
        // reaches the caller unchanged.
        return try {
            load(request)
        } catch (bnpException: BnpNetworkException) {
            GetAccountsResult.Failure
        }
    }

    /**
     * Maps each entry of allAccounts one-to-one and keeps their order. A null field becomes an
     * empty string, so an account whose name is null still yields an AggregationAccount, with an
     * empty name, and is not dropped. An empty allAccounts gives Success with an empty list.
     */
    override fun transformResponse(response: BudgetInsightAllAccountsResponse): GetAccountsResult =
            GetAccountsResult.Success(
                    response.allAccounts.map { accountResponse ->
                        AggregationAccount(
                                id = accountResponse.id ?: "",
                                name = accountResponse.name ?: "",
                                originalName = accountResponse.originalName ?: "",
                                formattedBalance = accountResponse.formattedBalance ?: "")
                    }
            )

    /**
     * Gives null for every request, whatever its idConnection or sourceName, so no request is ever
     * given a cache key.
     */
    override fun buildCacheKey(request: BudgetInsightGetAccountsRequest): String? = null
}
