/*
 * Builds the repository behind the portfolio order list, wiring a data source with caching, error
 * reporting, order status building, error messages and a date converter. The source is either a
 * mock or a remote source prepared by the factory, and both are bound to the same orders endpoint.
 * The view passed to the constructor is kept as a property but is not used while the repository is
 * built.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.JsonPortfolioOrdersResponse
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrdersRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.PortfolioOrdersRemoteSource
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.PortfolioOrdersRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import org.threeten.bp.ZoneId

class PortfolioOrdersModule(val view: PortfolioOrdersView) {
    fun createOrdersRepository(factory: DataSourceFactory,
                               cacheManager: CacheManager,
                               exceptionLogger: ErrorReporter,
                               orderStatusBuilder: OrderStatusBuilder,
                               globalErrorMessageRepository: ErrorMessageRepository): OrdersRepository{
        val enabled = factory.enabled
        val remoteDataSource = PortfolioOrdersRemoteSource()
        // When the factory reports enabled, responses come from a mock keyed on the orders
        // endpoint and parsed as the list response type; otherwise the factory initialises the
        // remote source for that endpoint.
        val dataSource = if (enabled) {
            MockDataSource.forVersion(ServiceEndpoint.WS_ORDRES_TITRES, JsonPortfolioOrdersResponse::class.java)
        } else {
            factory.initForEndpoint(remoteDataSource, ServiceEndpoint.WS_ORDRES_TITRES)
        }

        // The zone is read once here, so dates are converted in the device zone in effect when the
        // repository is created.
        val localDateTransformer = LocalDateFromEpochTransformer(ZoneId.systemDefault())

        return PortfolioOrdersRepository(dataSource, cacheManager, exceptionLogger, localDateTransformer,
                orderStatusBuilder, globalErrorMessageRepository)
    }

}
