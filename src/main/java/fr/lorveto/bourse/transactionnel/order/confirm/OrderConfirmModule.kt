/*
 * Builds the repository for order confirmation, choosing between a mock data source and one bound
 * to the real confirmation endpoint. The view passed to the constructor is kept as a property but
 * plays no part in building the repository. All other collaborators, such as the cache, the error
 * reporter, the summary and error-message repositories, the three request builders and the date
 * transformer, go straight into the repository constructor.
 */
package fr.lorveto.bourse.transactionnel.order.confirm

import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmView
import fr.lorveto.bourse.transactionnel.order.confirm.repository.JsonOrderConfirmResponse
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmDataSource
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmRepository
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.BuySecuritiesConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.FundsConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.SellSecuritiesConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer

class OrderConfirmModule(val view: OrderConfirmView) {

    fun createRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        orderSummaryRepository: OrderSummaryRepository,
        jsonBondOrderConfirmRequestBuilder: BuySecuritiesConfirmBuilder,
        jsonFundOrderConfirmRequestBuilder: FundsConfirmBuilder,
        jsonSecurityOrderConfirmRequestBuilder: SellSecuritiesConfirmBuilder,
        localDateTimeFromEpochTransformer: LocalDateTimeFromEpochTransformer,
        globalErrorMessageRepository: ErrorMessageRepository
    ): OrderConfirmRepository {

        // When the factory's enabled flag is true, the mock path is taken. Otherwise the factory
        // wires up the real source.
        val isEnabled = factory.enabled
        // Created before the branch, but only the non-mock path uses it.
        val orderConfirmDataSource = OrderConfirmDataSource()
        val dataSource = when {
            isEnabled -> {
                // The mock is keyed on the same endpoint as the real call and returns canned
                // JsonOrderConfirmResponse data.
                MockDataSource.forVersion(ServiceEndpoint.WS_ORDERCONFIRM_TITRES, JsonOrderConfirmResponse::class.java)
            }
            else -> {
                // The factory sets up this data source for the confirmation endpoint and returns
                // the instance the repository will call.
                factory.initForEndpoint(orderConfirmDataSource, ServiceEndpoint.WS_ORDERCONFIRM_TITRES)
            }
        }

        // Arguments are positional, so their order must match the OrderConfirmRepository
        // constructor.
        return OrderConfirmRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            orderSummaryRepository,
            jsonBondOrderConfirmRequestBuilder,
            jsonFundOrderConfirmRequestBuilder,
            jsonSecurityOrderConfirmRequestBuilder,
            localDateTimeFromEpochTransformer,
            globalErrorMessageRepository
        )
    }
}
