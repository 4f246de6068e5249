/*
 * Assembles an InitPrevoyanceRepository whose data source depends on isMocked. It uses either a
 * mock bound to the API_PREVOYANCE_INITS endpoint that yields JsonInitPrevoyanceResponse, or the
 * live InitPrevoyanceDataSource registered through the factory. The cache manager, error reporter
 * and mapper are passed through unchanged.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.di

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InfoMapper
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceDataSource
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceRepository
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.JsonInitPrevoyanceResponse

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class InitPrevoyanceRepositoryProvider {

    fun provideRepository(factory: DataSourceFactory,
                          baseUrl: String,
                          apimMediaHeaderGenerator: MediaHeaderGenerator,
                          cacheManager: CacheManager,
                          exceptionLogger: ErrorReporter,
                          isMocked: Boolean,
                          transformer: InfoMapper): InitPrevoyanceRepository {
        // Built on every call, even when the mock path discards it.
        val dataSource = InitPrevoyanceDataSource(apimMediaHeaderGenerator)
        // The same endpoint key selects both the mock and the live registration, so both paths
        // target one service version.
        val dataSourceVersioned = ServiceEndpoint.API_PREVOYANCE_INITS
        // The elvis operator binds inside the else branch, so initForEndpoint is tried only when
        // not mocked and initWithBaseUrl returned null.
        return InitPrevoyanceRepository(
                if (isMocked) MockDataSource.forVersion(dataSourceVersioned, JsonInitPrevoyanceResponse::class.java)
                else factory.initWithBaseUrl(dataSource, baseUrl, dataSourceVersioned)
                        ?: factory.initForEndpoint(dataSource, dataSourceVersioned),
                cacheManager,
                exceptionLogger,
                transformer)
    }
}
