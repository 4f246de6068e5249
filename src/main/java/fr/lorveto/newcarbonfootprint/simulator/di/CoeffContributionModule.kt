package fr.lorveto.newcarbonfootprint.simulator.di

import fr.lorveto.newcarbonfootprint.simulator.data.CoeffContributionDataSource
import fr.lorveto.newcarbonfootprint.simulator.data.CoeffCompensationRepository
import fr.lorveto.newcarbonfootprint.simulator.data.JsonCoeffContributionResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CoeffContributionModule {

    fun provideCoeffContribution(
            dataSourceFactory: DataSourceFactory,
            cacheManager: CacheManager,
            logger: ErrorReporter,
            baseUrl: String): CoeffCompensationRepository {

        val method = CoeffContributionDataSource()

        // In mock mode the responses come from the mock data source for COEFF_COMPENSATION_URL and
        // no request is sent.
        val dataSource = if (dataSourceFactory.enabled) {
            // Mock environment: use the mock data source instead of the network
            MockDataSource.forVersion(ServiceEndpoint.COEFF_COMPENSATION_URL, JsonCoeffContributionResponse::class.java)
        } else {
            // The explicit baseUrl is tried first, and the endpoint's own configuration is the
            // fallback when that yields null.
            dataSourceFactory.initDataSource(method, baseUrl, ServiceEndpoint.COEFF_COMPENSATION_URL)
                    ?: dataSourceFactory.initForEndpoint(method, ServiceEndpoint.COEFF_COMPENSATION_URL)
        }

        return CoeffCompensationRepository(dataSource, cacheManager, logger)
    }
}
