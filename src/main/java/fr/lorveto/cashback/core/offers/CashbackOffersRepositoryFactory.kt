/*
 * Assembles a CashbackOffersRepository whose data source is either a mock or a network source for
 * the cashback offers endpoint. The isMocked flag picks the branch, and the cache manager, error
 * reporter and transformer pass straight through to the repository.
 */
package fr.lorveto.cashback.core.offers

import fr.lorveto.cashback.core.offers.repository.CashbackOffersDataSource
import fr.lorveto.cashback.core.offers.repository.CashbackOffersRepository
import fr.lorveto.cashback.core.offers.repository.CashbackOffersTransformer
import fr.lorveto.cashback.core.offers.repository.JsonCashbackOffersResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Builds cashback offer repository
 */
class CashbackOffersRepositoryFactory {

    /**
     * Creates and configure a cashback offers repository
     */
    fun createRepository(
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        offersTransformer: CashbackOffersTransformer,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): CashbackOffersRepository {

        val offersDataSource = CashbackOffersDataSource(
            apimMediaHeaderGenerator
        )

        // One key drives both branches, so the mock and network sources target the same endpoint.
        val serviceKey = ServiceEndpoint.WS_CASHBACK_OFFERS
        val dataSource = if (isMocked) {
            // In this branch, baseUrl and dataSourceFactory are not used, and the mock is typed to
            // JsonCashbackOffersResponse.
            MockDataSource.forVersion(
                serviceKey,
                JsonCashbackOffersResponse::class.java
            )
        } else {
            // Tries the explicit base URL first; if that returns null, it falls back to
            // initForEndpoint for the same key.
            dataSourceFactory.initWithBaseUrl(
                offersDataSource,
                baseUrl,
                serviceKey
            ) ?: dataSourceFactory.initForEndpoint(
                offersDataSource,
                serviceKey
            )
        }

        return CashbackOffersRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            offersTransformer
        )
    }
}
