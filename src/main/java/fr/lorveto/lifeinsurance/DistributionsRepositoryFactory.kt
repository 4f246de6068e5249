/*
 * Builds the contract-distributions repository on ServiceEndpoint.API_ASV_DISTRI, whose DataSource
 * takes a ContractOperationParam and yields a JsonContractDistributionsResponse. With isMocked
 * set, MockDataSource.forVersion supplies that response type for the endpoint. Otherwise a
 * ContractDistributionsDataSource carrying the header generator is bound through the factory, with
 * the explicit base URL tried first. The repository receives the chosen source plus the cache
 * manager and error reporter.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.ContractOperationParam
import fr.lorveto.lifeinsurance.repository.ContractDistributionsDataSource
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository
import fr.lorveto.lifeinsurance.repository.JsonContractDistributionsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object DistributionsRepositoryFactory {

    fun create(
            factory: DataSourceFactory,
            isMocked: Boolean,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
            cacheManager: CacheManager

    ): ContractDistributionsRepository {

        // This is built even in mocked mode, where it goes unused; only the network branch hands
        // it to the factory.
        val dataSource = ContractDistributionsDataSource(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_DISTRI

        val endpointToDataSource: DataSource<ContractOperationParam, JsonContractDistributionsResponse>
        if (isMocked) {
            endpointToDataSource = MockDataSource.forVersion(endPoint, JsonContractDistributionsResponse::class.java)
        } else {
            // initForEndpoint, which is not given baseUrl, is called only when initWithBaseUrl
            // returns null.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return ContractDistributionsRepository(endpointToDataSource, cacheManager, exceptionLogger)

    }
}
