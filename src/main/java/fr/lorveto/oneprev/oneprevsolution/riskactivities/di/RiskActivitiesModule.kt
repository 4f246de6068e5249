/*
 * Wires up the risk activities repository. A flag chooses either a mock source tied to the risk
 * activities endpoint and its JSON response type, or a remote source. The chosen source, the cache
 * manager and the error reporter go to the repository, and each call builds a new one.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.di

import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.JsonOnePrevRiskActivitiesResponse
import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesRemoteDataSource
import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RiskActivitiesModule {

    fun provideRiskActivitiesRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        isMocked: Boolean,
        baseUrl: String
    ): RiskActivitiesRepository {
        val remoteDataSource = RiskActivitiesRemoteDataSource()

        val endpoint = ServiceEndpoint.URL_ONEPREV_RISKACTIVITIES

        val dataSource = if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonOnePrevRiskActivitiesResponse::class.java)
        } else {
            // When binding to baseUrl yields null, the same remote source is bound to the endpoint
            // instead.
            factory.initWithBaseUrl(remoteDataSource, baseUrl, endpoint)
                ?: factory.initForEndpoint(remoteDataSource, endpoint)
        }

        return RiskActivitiesRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }
}
