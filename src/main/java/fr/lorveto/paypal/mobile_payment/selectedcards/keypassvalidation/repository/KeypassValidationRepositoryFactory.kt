/*
 * Builds a KeypassValidationRepository for the API_SCA_VALIDATE endpoint. The repository wraps
 * either a mock data source or a KeypassValidationDataSource bound to baseUrl, and is given the
 * same cache manager and error reporter in both cases.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class KeypassValidationRepositoryFactory() {

    fun create(isMocked: Boolean,
               cacheManager: CacheManager,
               factory: DataSourceFactory,
               exceptionLogger: ErrorReporter,
               apimMediaHeaderGenerator: MediaHeaderGenerator,
               baseUrl: String): KeypassValidationRepository {
        val dataSource = KeypassValidationDataSource(apimMediaHeaderGenerator)
        // isMocked alone decides which source the repository wraps. When it is false, the factory
        // links the real data source to baseUrl and the endpoint. When it is true, MockDataSource
        // supplies JsonPaypalKeypassValidationResponse objects for that endpoint.
        val create: DataSource<String, JsonPaypalKeypassValidationResponse> = (if (isMocked) MockDataSource.forVersion(ServiceEndpoint.API_SCA_VALIDATE, JsonPaypalKeypassValidationResponse::class.java)
        else {
            // The endpoint is resolved against baseUrl.
            factory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.API_SCA_VALIDATE)
        })
        return KeypassValidationRepository(create, cacheManager, exceptionLogger)
    }
}
