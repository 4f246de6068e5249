package fr.lorveto.newcarbonfootprint.simulator.di

import fr.lorveto.newcarbonfootprint.simulator.data.ContributionInMemory
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRepository
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionRequestMapper
import fr.lorveto.newcarbonfootprint.simulator.data.ContributionValidationDataSource
import fr.lorveto.newcarbonfootprint.simulator.data.JsonContributionResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ContributionValidationModule {

    fun provideContributionValidation(
            dataSourceFactory: DataSourceFactory,
            cacheManager: CacheManager,
            logger: ErrorReporter,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            requestMapper: ContributionRequestMapper,
            inMemory: ContributionInMemory): ContributionRepository {

        val method = ContributionValidationDataSource(apimMediaHeaderGenerator)

        // In mock mode the mock is typed as JsonContributionResponse, so it has to produce the
        // same sealed response type that the network path returns.
        val dataSource = if (dataSourceFactory.enabled) {
            // Mock environment: use the mock data source instead of the network
            MockDataSource.forVersion(ServiceEndpoint.WS_COMPENSATION_VALIDATION, JsonContributionResponse::class.java)
        } else {
            // This uses the same fallback order as the other modules: the baseUrl data source
            // first, then the endpoint default when it is null.
            dataSourceFactory.initDataSource(method, baseUrl, ServiceEndpoint.WS_COMPENSATION_VALIDATION)
                    ?: dataSourceFactory.initForEndpoint(method, ServiceEndpoint.WS_COMPENSATION_VALIDATION)
        }

        // This repository gets the same mapper and in-memory holder as initialization does, so
        // validation uses the data that was gathered earlier.
        return ContributionRepository(dataSource, cacheManager, logger, requestMapper, inMemory)
    }
}
