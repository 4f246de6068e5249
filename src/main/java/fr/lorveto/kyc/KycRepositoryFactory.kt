/*
 * Builds the collect-id data layer in two steps: createDataSource picks a data source for the
 * KYC_COLLECTS endpoint, and its result is then passed to createRepository, which combines it with
 * a cache manager and an error reporter into a CollectIdRepository.
 */
package fr.lorveto.kyc

import fr.lorveto.kyc.repository.CollectIdDataSource
import fr.lorveto.kyc.repository.CollectIdRepository
import fr.lorveto.kyc.repository.JsonGetCollectIdResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class KycRepositoryFactory {
    fun createDataSource(factory: DataSourceFactory): DataSource<String, JsonGetCollectIdResponse> {
        val dataSource = CollectIdDataSource()
        // When the factory's isEnabled flag is set, the endpoint-bound CollectIdDataSource is
        // bypassed. MockDataSource.forVersion then supplies responses typed as
        // JsonGetCollectIdResponse instead.
        if (factory.isEnabled) {
            return MockDataSource.forVersion(ServiceEndpoint.KYC_COLLECTS, JsonGetCollectIdResponse::class.java)
        }
        return factory.initForEndpoint(dataSource, ServiceEndpoint.KYC_COLLECTS)
    }

    fun createRepository(
        dataSource: DataSource<String, JsonGetCollectIdResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): CollectIdRepository {
        return CollectIdRepository(dataSource, cacheManager, exceptionLogger)
    }
}
