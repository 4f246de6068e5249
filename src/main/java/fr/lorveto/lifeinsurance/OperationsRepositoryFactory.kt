/*
 * Builds the operations repository for ServiceEndpoint.API_ASV_OPERATIONS, whose DataSource takes
 * a String request and yields a JsonOperationResponse. A mock source serves that response type
 * when isMocked is true. Otherwise a ContractOperationDataSource carrying the header generator is
 * bound through the factory, base URL first. The date formatter is not used here; it is forwarded
 * to the OperationRepository along with the cache and error reporter.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.ContractOperationDataSource
import fr.lorveto.lifeinsurance.repository.JsonOperationResponse
import fr.lorveto.lifeinsurance.repository.OperationRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object OperationsRepositoryFactory {

    fun create(
        factory: DataSourceFactory,
        isMocked: Boolean,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        dateFormatter: DateFormatter,
        cacheManager: CacheManager
    ): OperationRepository {

        val dataSource = ContractOperationDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_OPERATIONS

        val endpointToDataSource: DataSource<String, JsonOperationResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonOperationResponse::class.java)
        } else {
            // This falls back to initForEndpoint, without baseUrl, only when initWithBaseUrl
            // returns null.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }
        return OperationRepository(endpointToDataSource, cacheManager, exceptionLogger, dateFormatter)
    }

}
