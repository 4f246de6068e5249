/*
 * Builds a ContractRepository on ServiceEndpoint.API_ASV_PROFILRISQUE, with a String request and a
 * JsonClientContractResponse result. The object passed to the factory as the data source is a
 * ClientContractRepository wrapping the header generator. Mocked mode replaces it with
 * MockDataSource.forVersion for the same response class. The returned ContractRepository gets the
 * chosen source together with the cache, the error reporter and the date formatter.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.ContractRepository
import fr.lorveto.lifeinsurance.repository.ClientContractRepository
import fr.lorveto.lifeinsurance.repository.JsonClientContractResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object ProfitabilityRiskRepositoryFactory {

    fun create(
        factory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
        cacheManager: CacheManager,
        dateFormatter: DateFormatter
    ): ContractRepository {

        // This object plays the data-source role: in the network branch it is what the
        // DataSourceFactory binds to the endpoint.
        val dataSource = ClientContractRepository(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_PROFILRISQUE

        val endpointToDataSource: DataSource<String, JsonClientContractResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonClientContractResponse::class.java)
        } else {
            // The base URL is tried first; a null from initWithBaseUrl falls back to
            // initForEndpoint, which does without it.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }
        return ContractRepository(endpointToDataSource, cacheManager, exceptionLogger, dateFormatter)
    }

}
