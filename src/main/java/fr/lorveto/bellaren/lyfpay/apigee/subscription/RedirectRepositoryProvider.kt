/*
 * Builds the redirect repository by binding a new RedirectDataSource to the base URL and the
 * redirect endpoint, then wrapping it with the cache manager and error reporter.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect.RedirectDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect.RedirectRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RedirectRepositoryProvider {

    /**
     * Unlike the sibling providers, baseUrl comes before cacheManager here, so positional callers
     * must follow this order.
     */
    fun createRedirectRepository(
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        cacheManager: CacheManager,
        logger: ErrorReporter
    ): RedirectRepository {
        return RedirectRepository(
            dataSourceFactory.initWithBaseUrl(
                RedirectDataSource(),
                baseUrl,
                ServiceEndpoint.LYFPAY_APIGEE_REDIRECT
            ),
            cacheManager,
            logger)
    }
}
