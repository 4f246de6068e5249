/*
 * Builds the data layer for carbon footprint reduction content. createDataSource returns either a
 * mock source or a remote source registered with the factory. createRepository combines the given
 * source with the cache manager, the error reporter and the server's base URL. Both methods take a
 * factory, and the data source type returned by the first matches the one the second accepts.
 */
package fr.lorveto.carbonfootprint.reduction

import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionView
import fr.lorveto.carbonfootprint.reduction.repository.CarbonFootprintReductionJSON
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionRemoteDataSource
import fr.lorveto.carbonfootprint.reduction.repository.CarbonReductionRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Carbon footprint module
 */
internal class CarbonFootprintReductionModule(
    val view: CarbonFootprintReductionView
) {

    /**
     * Both branches use the same ServiceEndpoint constant, so factory.enabled changes only where
     * the JSON comes from, not which endpoint it represents.
     */
    fun createDataSource(factory: DataSourceFactory): DataSource<Unit, CarbonFootprintReductionJSON> {
        val isMock = factory.enabled
        val remoteDataSource = CarbonReductionRemoteDataSource()
        // In mock mode the data is read from a local file instead of the remote endpoint
        return if (isMock) {
            MockDataSource.forVersion(ServiceEndpoint.URL_CARBON_FOOTPRINT_REDUCTION, CarbonFootprintReductionJSON::class.java)
        } else {
            // The remote source is handed to the factory together with the endpoint, and the
            // factory's return value is what callers receive.
            factory.initForEndpoint(remoteDataSource, ServiceEndpoint.URL_CARBON_FOOTPRINT_REDUCTION)
        }
    }

    fun createRepository(dataSource: DataSource<Unit, CarbonFootprintReductionJSON>,
                         cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter,
                         factory: DataSourceFactory): CarbonReductionRepository {
        // buildBaseUrl is called once here, and its result is passed to the repository as a value.
        return CarbonReductionRepository(dataSource, cacheManager, exceptionLogger, factory.server.buildBaseUrl())
    }
}
