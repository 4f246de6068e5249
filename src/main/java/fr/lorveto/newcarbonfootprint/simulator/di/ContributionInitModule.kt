package fr.lorveto.newcarbonfootprint.simulator.di

import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInitDataSource
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInitRepository
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRequestMapper
import fr.lorveto.newcarbonfootprint.simulator.data.JsonContributionInitResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ContributionInitModule {

    fun provideContributionInit(
            dataSourceFactory: DataSourceFactory,
            cacheManager: CacheManager,
            logger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            requestMapper: ContributionRequestMapper,
            inMemory: ContributionInMemory): ContributionInitRepository {
        val method = ContributionInitDataSource(apimMediaHeaderGenerator)

        // When mocking is enabled, the network data source built above is never used.
        val dataSource = if (dataSourceFactory.enabled) {
            // Mock environment: use the mock data source instead of the network
            MockDataSource.forVersion(ServiceEndpoint.WS_COMPENSATION_INITIALIZATION, JsonContributionInitResponse::class.java)
        } else {
            // The baseUrl-based data source comes first, and the endpoint default is used only
            // when that returns null.
            dataSourceFactory.initDataSource(method, baseUrl, ServiceEndpoint.WS_COMPENSATION_INITIALIZATION)
                    ?: dataSourceFactory.initForEndpoint(method, ServiceEndpoint.WS_COMPENSATION_INITIALIZATION)
        }

        // The mapper and the in-memory holder passed here should be the same instances that the
        // validation repository gets, so both steps see the same contribution.
        return ContributionInitRepository(dataSource, cacheManager, logger, requestMapper, inMemory)
    }
}
