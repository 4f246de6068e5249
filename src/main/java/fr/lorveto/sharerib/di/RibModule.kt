/*
 * Builds the RIB list repository for the RIB_LIST_V2 endpoint and passes it the given cache
 * manager and error reporter. When the factory is enabled, the repository reads
 * JsonRibListResponse data from a mock source. Otherwise the factory initialises a
 * RibListDataSource for that endpoint.
 */
package fr.lorveto.sharerib.di

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.sharerib.data.JsonRibListResponse
import fr.lorveto.sharerib.data.RibListDataSource
import fr.lorveto.sharerib.data.RibListRepository

class RibModule {

    fun createRibRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
    ): RibListRepository {
        // The flag is read once here, so it fixes the data source for this repository's whole
        // lifetime.
        val isEnabled = factory.enabled
        val ribListDataSource = RibListDataSource()
        return RibListRepository(
            dataSource = if (isEnabled) {
                MockDataSource.forVersion(
                    ServiceEndpoint.RIB_LIST_V2,
                    JsonRibListResponse::class.java,
                )
            } else {
                factory.initForEndpoint(
                    ribListDataSource,
                    ServiceEndpoint.RIB_LIST_V2,
                )
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
        )
    }
}
