/*
 * Wires a PaypalEligibilityRepository from its collaborators. createRepository picks the data
 * source by isMocked: either the mock source registered for WS_PAYPAL_ELIGIBILITY, or the HTTP
 * source that the DataSourceFactory binds to the given base URL and that endpoint.
 * createCardTypeMapper supplies a CardTypeResolver that callers can pass back in as
 * cardTypeMapper.
 */
package fr.lorveto.paypal.mobile_payment.eligibility.repository

import fr.lorveto.card.repository.CardTypeMapper
import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PaypalEligibilityRepositoryFactory {

    /**
     * Returns a new CardTypeMapper on each call, so separate calls share no instance.
     */
    fun createCardTypeMapper(): CardTypeResolver {
        return CardTypeMapper()
    }

    fun createRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String,
        cardTypeMapper: CardTypeResolver
    ): PaypalEligibilityRepository {
        val httpDataSource =
            PaypalEligibilityHttpDataSource(apimMediaHeaderGenerator = apimMediaHeaderGenerator)

        return PaypalEligibilityRepository(
            dataSource = if (isMocked) {
                // The mock source is looked up by the same endpoint and response class that the
                // HTTP path uses, so both yield JsonPaypalEligibilityResponse.
                MockDataSource.forVersion(
                    ServiceEndpoint.WS_PAYPAL_ELIGIBILITY,
                    JsonPaypalEligibilityResponse::class.java
                )
            } else {
                // The endpoint is resolved against the explicit base URL.
                factory.initWithBaseUrl(
                    dataSource = httpDataSource,
                    baseUrl = baseUrl,
                    service = ServiceEndpoint.WS_PAYPAL_ELIGIBILITY
                )
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
            cardTypeMapper = cardTypeMapper,
        )
    }
}
