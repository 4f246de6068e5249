/*
 * Builds a consent confirmation repository: the factory binds a fresh
 * ConsentConfirmationDataSource to the given base URL and the consent confirmation endpoint, and
 * the result is paired with the cache manager and error reporter. The provider keeps no state, so
 * each call yields a new data source and repository.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation.ConsentConfirmationDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.confirmation.ConsentConfirmationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConfirmationRepositoryProvider {



    /**
     * The base URL is passed as is to the factory and the endpoint is fixed here.
     */
    fun createConfirmationRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        baseUrl: String,
        logger: ErrorReporter
    ): ConsentConfirmationRepository {
        return ConsentConfirmationRepository(
            dataSourceFactory.initWithBaseUrl(
                ConsentConfirmationDataSource(),
                baseUrl,
                ServiceEndpoint.LYFPAY_APIGEE_CONSENT_CONFIRMATION
            ),
            cacheManager,
            logger)
    }
}
