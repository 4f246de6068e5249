/*
 * Fetches the accounts of one aggregated connection and maps them to domain results. getAccounts
 * passes the request to the inherited load, which calls the data source and then
 * transformResponse. A BnpNetworkException on that path becomes Failure. A response whose error is
 * webauthRequired becomes Loading, and any other response becomes Success with one
 * AggregationAccount per returned account. No cache key is built, for any request.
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

class AccountsRepository constructor(
    dataSource: AbstractDataSource<BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<
        BudgetInsightGetAccountsRequest, BudgetInsightAllAccountsResponse, GetAccountsResult>(
    dataSource,
    cacheManager,
    exceptionLogger
), BudgetInsightAccountsRepository {

    companion object {}

    override fun buildCacheKey(param: BudgetInsightGetAccountsRequest): String? = null

    override fun transformResponse(response: BudgetInsightAllAccountsResponse): GetAccountsResult {
        // The match ignores case, so "WEBAUTHREQUIRED" also yields Loading. Any other error text,
        // or no error, falls through to Success, even if the account list is empty.
        return if (response.error != null && response.error.equals(
                other = "webauthRequired",
                ignoreCase = true
            )
        ) {
            GetAccountsResult.Loading
        } else {
            GetAccountsResult.Success(
                response.allAccounts.map {
                    // Null account fields become empty strings. number takes originalName, and
                    // balance takes the balance text exactly as the response formats it.
                    AggregationAccount(
                        id = it.id.orEmpty(),
                        label = it.name.orEmpty(),
                        number = it.originalName.orEmpty(),
                        balance = it.formattedBalance.orEmpty()
                    )
                }
            )
        }
    }

    override fun getAccounts(request: BudgetInsightGetAccountsRequest): GetAccountsResult {
        return try {
            // Only BnpNetworkException is turned into Failure; other exception types propagate.
            load(request)
        } catch (ignored: BnpNetworkException) {
            GetAccountsResult.Failure
        }
    }
}
