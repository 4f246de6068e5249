/*
 * Loads cashback transactions for a details page through the inherited DataRepository load, which
 * calls the data source and turns the response into a CashbackState through transformResponse. A
 * BnpNetworkException becomes CashbackState.Empty instead of propagating to the caller.
 */
package fr.lorveto.cashback.core.cashbacks.repository

import fr.lorveto.cashback.core.cashbacks.domain.CashbackState
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class TransactionRepository(
    private val transformer: TransactionGrouper,
    dataSource: DataSource<CashbackDetailsPage, JsonCashbackTransactionsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<CashbackDetailsPage, JsonCashbackTransactionsResponse, CashbackState>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun fetchTransactions(detailsPage: CashbackDetailsPage): CashbackState {
        return try {
            load(detailsPage)
        } catch (e: BnpNetworkException) {
            // Every BnpNetworkException ends here, so callers get the same Empty state for a
            // failed request as for a page with no data.
            CashbackState.Empty
        }
    }

    override fun transformResponse(response: JsonCashbackTransactionsResponse): CashbackState {
        return transformer.group(response)
    }

    override fun buildCacheKey(param: CashbackDetailsPage): String? {
        return null
    }
}
