/*
 * Builds a PaypalInitializationRepository with either a canned mock data source or a real network
 * one for the PayPal initialization endpoint. The choice follows `isMocked`. The real source first
 * tries the given base URL and falls back to the endpoint's default setup.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class PaypalInitializationRepositoryFactory {
    fun createRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): PaypalInitializationRepository {
        val dataSourceDef = PaypalInitializationDataSource(apimMediaHeaderGenerator)
        val serviceEndpoint = ServiceEndpoint.WS_PAYPAL_INITIALIZATION
        // When mocked, no network definition is used; responses are read as
        // JsonPaypalInitializationResponse for this endpoint.
        val dataSource: DataSource<JsonPaypalInitializationRequest, JsonPaypalInitializationResponse> = if (isMocked) {
            MockDataSource.forVersion(
                serviceEndpoint,
                JsonPaypalInitializationResponse::class.java
            )
        } else {
            // If `initWithBaseUrl` returns null, the source is built from the endpoint alone using
            // the same definition.
            factory.initWithBaseUrl(dataSourceDef, baseUrl, serviceEndpoint)
                ?: factory.initForEndpoint(dataSourceDef, serviceEndpoint)
        }
        return PaypalInitializationRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}
