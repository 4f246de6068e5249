/*
 * Builds the order detail repository and supplies two date converters, one for date-times and one
 * for dates. Both converters are tied to the device's default zone. The repository's source is
 * either a mock or a remote source prepared by the factory, and both are bound to the order detail
 * endpoint.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailView
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.JsonPortfolioOrderDetailResponse
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.OrderDetailRemoteDataSource
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.OrderDetailRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer
import org.threeten.bp.ZoneId

class PortfolioOrderDetailModule(val view: OrderDetailView) {
    fun createRepository(factory: DataSourceFactory, cacheManager: CacheManager,
                         exceptionLogger: ErrorReporter, globalErrorMessageRepository: ErrorMessageRepository) : OrderDetailRepository {
        val enabled = factory.enabled
        val remoteDataSource = OrderDetailRemoteDataSource()
        // An enabled factory swaps in a mock that is parsed as the detail response; otherwise the
        // factory prepares the remote source for the same endpoint, so both branches target one
        // endpoint.
        val dataSource = if (enabled) {
            MockDataSource.forVersion(ServiceEndpoint.WS_ORDERDETAILS_TITRES, JsonPortfolioOrderDetailResponse::class.java)
        } else {
            factory.initForEndpoint(remoteDataSource, ServiceEndpoint.WS_ORDERDETAILS_TITRES)
        }
        return OrderDetailRepository(dataSource, cacheManager, exceptionLogger, globalErrorMessageRepository)
    }

    /**
     * Each call returns a new converter that reads the default zone at the time of the call.
     */
    fun createDateTimeTransformer() = LocalDateTimeFromEpochTransformer(ZoneId.systemDefault())

    /**
     * Date-only counterpart of the converter above, built the same way.
     */
    fun createDateTransformer() = LocalDateFromEpochTransformer(ZoneId.systemDefault())
}
