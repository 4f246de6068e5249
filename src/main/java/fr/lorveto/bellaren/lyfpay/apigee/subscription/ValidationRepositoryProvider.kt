/*
 * Builds the consent validation repository by binding a new ValidateConsentDataSource to the base
 * URL and the consent validation endpoint, then wrapping it with the cache manager and error
 * reporter.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValidationRepositoryProvider {

    /**
     * No state is kept, so each call makes a new data source and repository.
     */
    fun createValidationRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        baseUrl: String,
        logger: ErrorReporter
    ): ValidateConsentRepository {
        return ValidateConsentRepository(
            dataSourceFactory.initWithBaseUrl(
                ValidateConsentDataSource(),
                baseUrl,
                ServiceEndpoint.LYFPAY_APIGEE_CONSENT_VALIDATION
            ),
            cacheManager,
            logger
        )
    }

}
