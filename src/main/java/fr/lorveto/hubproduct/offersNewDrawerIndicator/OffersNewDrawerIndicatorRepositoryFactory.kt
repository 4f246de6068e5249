/*
 * Builds an OffersNewDrawerIndicatorRepository together with its data source, cache manager and
 * error reporter. The data source's isEnabled flag chooses between a mock and the real remote
 * source. Either way, the source is bound to the URL_GELULE_PARAM endpoint.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator

import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.JsonOffersNewDrawerIndicatorResponse
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRemoteDataSource
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OffersNewDrawerIndicatorRepositoryFactory {

    fun createRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter
    ): OffersNewDrawerIndicatorRepository {
        // When true, responses come from MockDataSource rather than the network.
        val useLocalServer = dataSourceFactory.isEnabled
        // Created on both paths, though it is only used when the mock is off.
        val realRemoteSource = OffersNewDrawerIndicatorRemoteDataSource()
        val serviceEndpoint = ServiceEndpoint.URL_GELULE_PARAM
        // The mock reads its data for this endpoint as JsonOffersNewDrawerIndicatorResponse, and
        // the real source is wrapped by initForEndpoint.
        val remoteDataSource = if (useLocalServer) MockDataSource.forVersion(serviceEndpoint, JsonOffersNewDrawerIndicatorResponse::class.java)
        else dataSourceFactory.initForEndpoint(realRemoteSource, serviceEndpoint)
        return OffersNewDrawerIndicatorRepository(
            remoteDataSource,
            cacheManager,
            logger
        )
    }
}
