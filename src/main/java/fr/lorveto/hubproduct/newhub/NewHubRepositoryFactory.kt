/*
 * Builds a ProductHubRepository by choosing a data source from the factory's isEnabled flag, then
 * wiring that source with the cache manager, error reporter and a mapper tied to the server's base
 * URL.
 */
package fr.lorveto.hubproduct.newhub

import fr.lorveto.hubproduct.newhub.repository.ProductHubDataSource
import fr.lorveto.hubproduct.newhub.repository.ProductHubJsonResponse
import fr.lorveto.hubproduct.newhub.repository.ProductHubMapper
import fr.lorveto.hubproduct.newhub.repository.ProductHubRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class NewHubRepositoryFactory {

    fun createRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter, servicesCatalog: ServiceEndpoint): ProductHubRepository {

        val isEnabled = factory.isEnabled
        val hubProductDataSource = ProductHubDataSource()
        // When isEnabled is true, the factory creates a versioned source that parses
        // ProductHubJsonResponse; otherwise the local ProductHubDataSource is initialised for the
        // same endpoint.
        val dataSource = if (isEnabled) {
            factory.createVersioned(servicesCatalog, ProductHubJsonResponse::class.java)
        } else {
            factory.initForEndpoint(hubProductDataSource, servicesCatalog)
        }

        // The mapper is given the base URL built from the factory's server when the repository is
        // created.
        val mapper = ProductHubMapper(factory.server.buildBaseUrl())
        return ProductHubRepository(dataSource, cacheManager, exceptionLogger, mapper)
    }
}
