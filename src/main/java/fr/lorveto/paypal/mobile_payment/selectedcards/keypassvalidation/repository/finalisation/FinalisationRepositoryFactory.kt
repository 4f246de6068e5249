/*
 * Builds a PaypalFinalisationRepository for the finalize endpoint. When isMocked is true it uses a
 * mock data source for that endpoint; otherwise it uses a real data source resolved from baseUrl.
 * The cache manager, error reporter and universal link are passed to the repository unchanged.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository.finalisation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class FinalisationRepositoryFactory {
    fun create(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String,
        universalLink: String
    ): PaypalFinalisationRepository {
        val source = PaypalFinalisationDataSource(apimMediaHeaderGenerator)

       // The mock branch and the real branch use the same endpoint value, so both target the same
       // service version.
       val serviceEndpoint = ServiceEndpoint.WS_PAYPAL_FINALIZE
        return PaypalFinalisationRepository(
            dataSource = if (isMocked) {
                // With isMocked true, the mock answers for this endpoint and deserializes into
                // JsonPaypalFinalisationResponse. In that case factory and baseUrl play no part.
                MockDataSource.forVersion(
                    serviceEndpoint,
                    JsonPaypalFinalisationResponse::class.java
                )
            } else {
                // The endpoint is resolved against baseUrl.
                factory.initWithBaseUrl(source, baseUrl, serviceEndpoint)
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
            universalLink = universalLink
        )
    }
}
