/*
 * Builds three objects for the subscription flow: a resolver that follows the token redirect, an
 * authorization repository and a consent redirect repository. The last two bind a new data source
 * to the base URL and their own endpoint, then add the cache and error reporter. The resolver
 * takes only the factory and gets no base URL, cache or logger.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect.ConsentRedirectRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.AuthorizationDataSource
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.SubscriptionResolver
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.subscription.TokenRedirectDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class SubscriptionRepositoryProvider {

    /**
     * Despite its name, this returns a SubscriptionResolver and not a SubscriptionRepository. The
     * factory goes to TokenRedirectDataSource as is, so that data source does its own setup.
     */
    fun createSubscriptionRepository(
        factory : DataSourceFactory
    ): SubscriptionResolver {
        return SubscriptionResolver(
            TokenRedirectDataSource(factory)
        )

    }

    fun createAuthorizeRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        baseUrl: String,
        logger: ErrorReporter
    ): SubscriptionRepository {
        // AuthorizationDataSource receives the same factory that then binds it to the authorize
        // endpoint, together with its nested UriParser object.
        return SubscriptionRepository(
            dataSourceFactory.initWithBaseUrl(
                AuthorizationDataSource(
                    dataSourceFactory,
                    AuthorizationDataSource.UriParser
                ),
                baseUrl,
                ServiceEndpoint.LYFPAY_APIGEE_AUTHORIZE
            ),
            cacheManager,
            logger
        )
    }

    /**
     * Built the same way as the authorization repository, but with the consent redirect endpoint
     * and a data source that takes no arguments.
     */
    fun createConsentRedirectRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        baseUrl: String,
        logger: ErrorReporter
    ): ConsentRedirectRepository {
        return ConsentRedirectRepository(
            dataSourceFactory.initWithBaseUrl(
                ConsentRedirectDataSource(),
                baseUrl,
                ServiceEndpoint.LYFPAY_APIGEE_CONSENT_REDIRECT
            ),
            cacheManager,
            logger
        )
    }
}
