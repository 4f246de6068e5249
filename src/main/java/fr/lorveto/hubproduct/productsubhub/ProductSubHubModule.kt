/*
 * Builds a ProductSubHubRepository from shared services and picks its data source by the factory's
 * isEnabled flag. When the flag is set, a versioned source for the sub-hub endpoint is created
 * from the JsonProductSubHub type. Otherwise, the locally built ProductSubHubDataSource is
 * registered for that same endpoint.
 */
package fr.lorveto.hubproduct.productsubhub

import fr.lorveto.hubproduct.productsubhub.infrastructure.JsonProductSubHub
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubDataSource
import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ProductSubHubModule {

    fun provideRepository(cacheManager: CacheManager,
                          factory: DataSourceFactory,
                          exceptionLogger: ErrorReporter,
                          dateFormatter: DateFormatter): ProductSubHubRepository {
        // The flag is read once per call, so a later change only affects repositories built
        // afterwards.
        val isEnabled = factory.isEnabled
        // The remote data source is built even when the mock one is used
        val dataSourceFactory = ProductSubHubDataSource()
        return ProductSubHubRepository(
            if (isEnabled) {
                factory.createVersioned(
                    ServiceEndpoint.WS_PRODUIT_SUB_HUB,
                    JsonProductSubHub::class.java
                )
            } else {
                // Only this branch passes on the ProductSubHubDataSource instance created above.
                factory.initForEndpoint(
                    dataSourceFactory,
                    ServiceEndpoint.WS_PRODUIT_SUB_HUB
                )
            },
            cacheManager,
            exceptionLogger,
            factory.server.buildBaseUrl(),
            dateFormatter
        )
    }

}
