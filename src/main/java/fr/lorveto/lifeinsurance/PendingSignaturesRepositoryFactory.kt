/*
 * Builds the pending-signatures repository on ServiceEndpoint.API_ASV_PENDSIGN, whose DataSource
 * takes a String and yields a JsonPendingSignaturesResponse. With isMocked set, the response comes
 * from MockDataSource.forVersion. Otherwise a PendingSignaturesDataSource holding the header
 * generator is bound through the factory, base URL first. The LocalDateConverter is only forwarded
 * to the repository, alongside the cache and error reporter.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.JsonPendingSignaturesResponse
import fr.lorveto.lifeinsurance.repository.PendingSignaturesDataSource
import fr.lorveto.lifeinsurance.repository.PendingSignaturesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.helpers.LocalDateConverter

object PendingSignaturesRepositoryFactory {

    fun create(
        factory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
        cacheManager: CacheManager,
        localDateConverter: LocalDateConverter
    ): PendingSignaturesRepository {

        val dataSource = PendingSignaturesDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_PENDSIGN

        val endpointToDataSource: DataSource<String, JsonPendingSignaturesResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonPendingSignaturesResponse::class.java)
        } else {
            // initForEndpoint runs only if initWithBaseUrl returns null, and it is not given
            // baseUrl.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return PendingSignaturesRepository(endpointToDataSource, cacheManager, exceptionLogger, localDateConverter)
    }

}
