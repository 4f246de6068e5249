/*
 * Builds a CrossSellRepository on a data source that is either a mock for the cross sell endpoint
 * or a CrossSellDataSource registered through the factory. The cache manager, error reporter and
 * base URL are handed to the repository unchanged.
 */
package fr.valtalia.gedeo.crosssell

import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository
import fr.valtalia.gedeo.crosssell.repository.JsonCrossSellResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

internal class CrossSellRepositoryProvider() {

    fun createRepository(isMocked: Boolean,
                            factory: DataSourceFactory,
                            baseUrl: String,
                            cacheManager: CacheManager,
                            exceptionLogger: ErrorReporter): CrossSellRepository {

        val crossSellDataSource = CrossSellDataSource()

        val crossSellUrl = ServiceEndpoint.URL_CROSS_SELL_AUTO

        val dataSource = when {
            isMocked -> {
                MockDataSource.forVersion(
                    crossSellUrl,
                    JsonCrossSellResponse::class.java
                )
            }
            else -> {
                // initWithBaseUrl is tried first. Only when it returns null is initForEndpoint
                // used, and that fallback does not give baseUrl to the factory.
                factory.initWithBaseUrl(crossSellDataSource, baseUrl, crossSellUrl)
                    ?: factory.initForEndpoint(crossSellDataSource, crossSellUrl)
            }
        }

        return CrossSellRepository(dataSource, cacheManager, exceptionLogger, baseUrl)
    }
}
