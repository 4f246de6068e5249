/*
 * Assembles the transaction repository behind the cashback details screen and returns the view it
 * was built with. createRepository chooses a data source from the mocked flag. It then wraps that
 * source, with the grouper, cache manager and error reporter, in a TransactionRepository. Both
 * branches target the same transactions endpoint; only the way it is reached differs.
 */
package fr.lorveto.cashback.enlisted.details

import fr.lorveto.cashback.core.cashbacks.repository.CashbackApiDataSource
import fr.lorveto.cashback.core.cashbacks.repository.JsonCashbackTransactionsResponse
import fr.lorveto.cashback.core.cashbacks.repository.TransactionGrouper
import fr.lorveto.cashback.core.cashbacks.repository.TransactionRepository
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsPage
import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsView
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CashbackDetailsProvider(private val view: CashbackDetailsView) {

    fun createRepository(
            baseUrl: String,
            isMocked: Boolean,
            cacheManager: CacheManager,
            dataSourceFactory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            transformer: TransactionGrouper,
            apimMediaHeaderGenerator: MediaHeaderGenerator) : TransactionRepository {
        val apiDataSource = CashbackApiDataSource(apimMediaHeaderGenerator)

        val dataSource: DataSource<CashbackDetailsPage, JsonCashbackTransactionsResponse> = if (isMocked) {
            // In mocked mode, the factory's versioned source serves the endpoint and parses
            // JsonCashbackTransactionsResponse. baseUrl and the APIM data source are not used
            // here.
            dataSourceFactory.createVersioned(ServiceEndpoint.WS_CASHBACK_TRANSACTIONS, JsonCashbackTransactionsResponse::class.java)
        } else {
            // The APIM data source resolved against the given base URL
            dataSourceFactory.initWithBaseUrl(apiDataSource, baseUrl, ServiceEndpoint.WS_CASHBACK_TRANSACTIONS)
        }
        return TransactionRepository(transformer, dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Returns the view given to the constructor, unchanged.
     */
    fun provideView(): CashbackDetailsView = view
}
