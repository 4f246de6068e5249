/*
 * Builds a RibDetailRepository for the RIB_DETAIL_V2 endpoint. The factory's enabled flag chooses
 * its data source: either canned mock data or a remote source registered through the factory. The
 * cache manager and error reporter are passed through unchanged.
 */
package fr.lorveto.sharerib.detail.di

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.sharerib.detail.data.JsonRibDetailResponse
import fr.lorveto.sharerib.detail.data.RibDetailRemoteSource
import fr.lorveto.sharerib.detail.data.RibDetailRepository

class RibDetailRepositoryFactory {

    fun createRibDetailRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): RibDetailRepository {
        val enabled = factory.enabled
        val remoteSource = RibDetailRemoteSource()
        return RibDetailRepository(
            dataSource = if (enabled) {
                // A true enabled flag serves mock data read as JsonRibDetailResponse for
                // RIB_DETAIL_V2.
                MockDataSource.forVersion(ServiceEndpoint.RIB_DETAIL_V2, JsonRibDetailResponse::class.java)
            } else {
                // Otherwise the factory binds the remote source to the same endpoint.
                factory.initForEndpoint(remoteSource, ServiceEndpoint.RIB_DETAIL_V2)
            },
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}
