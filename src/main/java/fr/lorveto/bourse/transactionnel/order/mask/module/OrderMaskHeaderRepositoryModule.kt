/*
 * Builds the order mask header repository from a data source chosen by the factory, together with
 * the cache manager and error reporter. The source targets URL_NEW_MARKET_ORDER_MASK.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.repository.HttpOrderMaskHeaderDataSource
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderJsonResponse
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OrderMaskHeaderRepositoryModule {

    fun provideOrderMaskHeaderRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter): OrderMaskHeaderRepository {
        val httpDataSource = HttpOrderMaskHeaderDataSource()
        return OrderMaskHeaderRepository(
                factory.run {
                    // Inside run, enabled is read from the factory. When it is set,
                    // MockDataSource.forVersion builds the source for OrderMaskHeaderJsonResponse.
                    // Otherwise, the HTTP source created above is initialized for the same
                    // endpoint.
                    if (enabled) {
                        MockDataSource.forVersion(ServiceEndpoint.URL_NEW_MARKET_ORDER_MASK, OrderMaskHeaderJsonResponse::class.java)
                    } else {
                        initForEndpoint(httpDataSource, ServiceEndpoint.URL_NEW_MARKET_ORDER_MASK)
                    }
                },
                cacheManager,
                exceptionLogger)
    }
}
