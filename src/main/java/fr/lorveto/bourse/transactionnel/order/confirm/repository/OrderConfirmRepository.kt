/*
 * Fetches order confirmations for funds, stocks and bonds. Each fetch takes the cached order
 * summary for the security code, builds a request with its own builder and passes it to the
 * inherited load. transformResponse maps the reply's error list to an ErrorMessage, which picks a
 * blocking-error, warning or success result. The entity is built from the first OCO order.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository

import fr.lorveto.bourse.transactionnel.order.confirm.domain.OrderConfirmEntity
import fr.lorveto.bourse.transactionnel.order.confirm.domain.OrderConfirmResult
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.BuySecuritiesConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.FundsConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.confirm.repository.builder.SellSecuritiesConfirmBuilder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.OrderSummaryRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer

class OrderConfirmRepository(
    dataSource: DataSource<JsonOrderConfirmRequest, JsonOrderConfirmResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val orderSummaryRepository: OrderSummaryRepository,
    private val jsonBondOrderConfirmRequestBuilder: BuySecuritiesConfirmBuilder,
    private val jsonFundOrderConfirmRequestBuilder: FundsConfirmBuilder,
    private val jsonSecurityOrderConfirmRequestBuilder: SellSecuritiesConfirmBuilder,
    private val localDateTimeFromEpochTransformer: LocalDateTimeFromEpochTransformer,
    private val globalErrorMessageRepository: ErrorMessageRepository,
) : DataRepository<JsonOrderConfirmRequest, JsonOrderConfirmResponse, OrderConfirmResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * For example, a WarningAlert gives WithWarning with both the alert and the entity, a
     * BlockingAlert gives an error with no entity, and any other message gives Success.
     */
    override fun transformResponse(response: JsonOrderConfirmResponse): OrderConfirmResult =
        mapGlobalErrors(response).let { errorMessage ->
            when (errorMessage) {
                is ErrorMessage.Alert.BlockingAlert -> OrderConfirmResult.WithBlockingError(errorMessage)
                is ErrorMessage.Alert.WarningAlert -> OrderConfirmResult.WithWarning(errorMessage, response.toOrderConfirmDetails())
                else -> OrderConfirmResult.Success(response.toOrderConfirmDetails())
            }
        }

    /**
     * Requires a non-null label and at least one OCO order: a null label throws
     * NullPointerException and an empty list makes first() throw NoSuchElementException.
     */
    fun JsonOrderConfirmResponse.toOrderConfirmDetails(): OrderConfirmEntity =
        OrderConfirmEntity(
            natureLabel = orderNatureLabel!!,
            date = localDateTimeFromEpochTransformer.transform(listOcoOrders.first().orderDate),
            reference = listOcoOrders.first().orderReference,
        )

    /**
     * Every request gets a null cache key.
     */
    override fun buildCacheKey(param: JsonOrderConfirmRequest): String? = null

    /**
     * A missing cached summary skips the request and returns null. A caught network exception also
     * becomes null; other exceptions propagate.
     */
    fun fetchFundOrderConfirm(securityCode: String): OrderConfirmResult? = try {
        orderSummaryRepository.getCachedSummary(securityCode)?.let {
            load(jsonFundOrderConfirmRequestBuilder.buildFunds(it))
        }
    } catch (e: BnpNetworkException) {
        null
    }

    /**
     * Stock orders use the sell-securities builder, with the same null and exception handling as
     * the fund fetch.
     */
    fun fetchStockOrderConfirm(securityCode: String): OrderConfirmResult? = try {
        orderSummaryRepository.getCachedSummary(securityCode)?.let {
            load(jsonSecurityOrderConfirmRequestBuilder.buildSellSecuritiesAndBonds(it))
        }
    } catch (e: BnpNetworkException) {
        null
    }

    /**
     * Bond orders use the buy-securities builder, with the same handling as the other fetches.
     */
    fun fetchBondOrderConfirm(securityCode: String): OrderConfirmResult? = try {
        orderSummaryRepository.getCachedSummary(securityCode)?.let {
            load(jsonBondOrderConfirmRequestBuilder.buildBuySecuritiesAndBonds(it))
        }
    } catch (e: BnpNetworkException) {
        null
    }

    /**
     * The global error message repository maps the reply's error list; its result decides which
     * result transformResponse builds.
     */
    fun mapGlobalErrors(response: JsonOrderConfirmResponse): ErrorMessage = globalErrorMessageRepository.toErrorMessage(response.errorMessage)
}
