/*
 * Builds a OneTrustConsentRepository and picks its data source from the isMocked flag. When
 * isMocked is true, the factory's resource-list source is used. Otherwise the live
 * CashbackOneTrustConsentsDataSource is bound to the given base URL. Both branches use the
 * WS_CASHBACK_GET_ACCOUNTS endpoint, so mocked and live repositories target the same service
 * entry. The cache manager and error reporter go to the repository unchanged.
 */
package fr.lorveto.cashback.core.onetrust

import fr.lorveto.cashback.core.onetrust.repository.CashbackOneTrustConsentsDataSource
import fr.lorveto.cashback.core.onetrust.repository.JsonCashbackOneTrustConsentResponse
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OneTrustRepositoryFactory {

    fun createConsentRepository(
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter
    ): OneTrustConsentRepository {
        val dataSource = if (isMocked) {
            dataSourceFactory.createResourceList(
                ServiceEndpoint.WS_CASHBACK_GET_ACCOUNTS,
                JsonCashbackOneTrustConsentResponse::class.java
            )
        } else {
            // The live source gets its base URL and endpoint here, before the repository can call
            // it.
            dataSourceFactory.initWithBaseUrl(
                CashbackOneTrustConsentsDataSource(apimMediaHeaderGenerator),
                baseUrl,
                ServiceEndpoint.WS_CASHBACK_GET_ACCOUNTS
            )
        }

        return OneTrustConsentRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
