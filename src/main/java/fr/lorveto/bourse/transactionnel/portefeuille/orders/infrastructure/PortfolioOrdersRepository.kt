/*
 * Loads a security account's orders through the cached network layer and turns the JSON response
 * into a typed OrdersResult. fetchOrders builds a request sorted by transmission date, newest
 * first, and passes it to fetchAndTransform from CachedRepository. toResult then asks the
 * error-message repository how to classify the response's error message before mapping the entries
 * with mapOrders. A network failure is returned as a result value, while an unknown status label
 * escapes as an exception.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.PortfolioOrder
import fr.lorveto.bourse.transactionnel.portefeuille.orders.domain.PortfolioOrdersRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer

class PortfolioOrdersRepository(
    dataSource: DataSource<PortfolioOrdersRequest, JsonPortfolioOrdersResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val localDateFromEpochTransformer: LocalDateFromEpochTransformer,
    private val orderStatusBuilder: OrderStatusBuilder,
    private val globalErrorMessageRepository: ErrorMessageRepository
) : CachedRepository<PortfolioOrdersRequest, JsonPortfolioOrdersResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), OrdersRepository {

    /**
     * Converts every JSON entry into a PortfolioOrder and keeps the list order. A single
     * unparseable status aborts the whole mapping with OrderException, so no partial list is ever
     * returned. Quantities lose trailing zeros, for example 12.500 becomes 12.5.
     */
    private fun mapOrders(json: JsonPortfolioOrdersResponse) = json.contentList.map { order ->
        PortfolioOrder(
            order.securityName,
            order.securityCode,
            orderStatusBuilder.parseOrderStatus(
                order.orderStatus
            ) ?: throw OrdersRepository.OrderException("Order status label is unknown"),
            localDateFromEpochTransformer.transform(order.orderDateTransmission),
            order.orderNatureLabel,
            order.quantity.stripTrailingZeros(),
            order.orderReference,
            order.orderReferenceType,
            order.cancellable
        )
    }

    /**
     * Fetches the orders of the given security account, newest transmission first
     *
     * @throws BnpNetworkException on network error
     * @throws OrdersRepository.OrderException when an order status label is unknown
     */
    private fun fetchOrders2(securityAccountNumber: String): OrdersRepository.OrdersResult {
        // Sorting is requested from the server by column name and direction strings. No sorting is
        // done locally.
        val request = PortfolioOrdersRequest(
            securityAccountNumber = securityAccountNumber,
            sortColumn = "orderDateTransmission",
            sortType = "desc"
        )
        return fetchAndTransform(request, null) { response ->
            response.toResult()
        }
    }

    /**
     * The order of the cases matters. A blocking alert returns without mapping any order, so bad
     * status labels are never seen. A warning maps the orders even when the list is empty. Only
     * when neither alert applies does an empty list give Idle instead of Success with no orders.
     */
    private fun JsonPortfolioOrdersResponse.toResult(): OrdersRepository.OrdersResult =
        when (val errorMessage = globalErrorMessageRepository.toErrorMessage(this.errorMessage)) {
            is ErrorMessage.Alert.BlockingAlert -> OrdersRepository.OrdersResult.SuccessWithBlockingError(
                errorMessage
            )
            is ErrorMessage.Alert.WarningAlert -> OrdersRepository.OrdersResult.SuccessWithWarning(
                errorMessage,
                mapOrders(this)
            )
            else ->
                if (contentList.isNotEmpty()) OrdersRepository.OrdersResult.Success(
                    mapOrders(
                        this
                    )
                )
                // Empty ordersList
                else {
                    OrdersRepository.OrdersResult.Idle
                }
        }

    /**
     * A BnpNetworkException becomes Loading, which PortfolioOrdersInteractor treats as a technical
     * error. OrderException is not caught and reaches the caller.
     */
    override fun fetchOrders(securityAccountNumber: String): OrdersRepository.OrdersResult =
        try {
            fetchOrders2(securityAccountNumber)
        } catch (exception: BnpNetworkException) {
            OrdersRepository.OrdersResult.Loading
        }

    companion object

}
