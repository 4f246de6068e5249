/*
 * Fetches the cancellation details of an order from the server and turns the JSON response into a
 * CancelOrderOutcome. findInitCancelOrder builds the request and hands it to the inherited load.
 * Load calls back transformResponse with the response, and network exceptions become null.
 * transformResponse first maps the response's error message through ErrorMessageRepository, and a
 * blocking alert stops there. Otherwise the response is sorted into one of three detail shapes and
 * wrapped as a warning or a success. The three builders share the same base Order mapping and
 * differ only in the extra fields they require.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init.repository

import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderDetails
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.CancelOrderOutcome
import fr.lorveto.bourse.transactionnel.order.cancel.init.domain.Order as OrderDetails
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer

/**
 * The data source, cache manager and error reporter go to DataRepository; the two date
 * transformers and the error message repository are used only while transforming a response.
 */
class InitCancelOrderRepository(
    dataSource: DataSource<JsonInitCancelOrderRequest, JsonCancelOrderResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateTransformer: LocalDateFromEpochTransformer,
    private val dateTimeTransformer: LocalDateTimeFromEpochTransformer,
    private val globalErrorMessageRepository: ErrorMessageRepository
) : DataRepository<JsonInitCancelOrderRequest, JsonCancelOrderResponse, CancelOrderOutcome>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * The interactor has already rejected null arguments. Only BnpNetworkException is caught here,
     * and any other exception propagates to the caller.
     */
    fun findInitCancelOrder(
        orderReference: String,
        orderReferenceType: String
    ): CancelOrderOutcome? {

        return try {
            load(
                JsonInitCancelOrderRequest(
                    orderReference = orderReference,
                    orderReferenceType = orderReferenceType
                )
            )
        } catch (exception: BnpNetworkException) {
            // The interactor turns this null into its technical message.
            null
        }
    }

    override fun transformResponse(response: JsonCancelOrderResponse): CancelOrderOutcome {
        // The error message is resolved before any order field is read, so a blocking alert wins
        // even when the order fields are incomplete and would otherwise throw.
        val globalErrorMessageType = globalErrorMessageRepository.toErrorMessage(response.errorMessage)

        if (globalErrorMessageType is ErrorMessage.Alert.BlockingAlert) {
            return CancelOrderOutcome.WithBlockingError(globalErrorMessageType)
        }
        // Any non-blocking message is passed on so that toOrderResult can choose between
        // WithWarning and Success.
        return toOrderOutcome(response, globalErrorMessageType)
    }

    private fun toOrderOutcome(response: JsonCancelOrderResponse, errorMessageType: ErrorMessage): CancelOrderOutcome {
        // The order of the checks matters, and both are exact, case-sensitive string comparisons.
        // An OPCVM reference type gives a fund order whatever the unitType, so a response with
        // orderReferenceType "OPCVM" and unitType "Part ou Pourcentage" still builds Funds. Only a
        // non-OPCVM response with that unitType becomes Bonds, and everything else becomes
        // Securities.
        return when {
            response.orderReferenceType == "OPCVM" -> toOrderResult(errorMessageType, toFundOrder(response))
            response.unitType == "Part ou Pourcentage" -> toOrderResult(errorMessageType, toPartialOrder(response))
            else -> toOrderResult(errorMessageType, toStandardOrder(response))
        }
    }

    /**
     * Every request yields a null key, whatever its reference values.
     */
    override fun buildCacheKey(param: JsonInitCancelOrderRequest): String? = null

    /**
     * Builds the bond variant. Named arguments are evaluated in source order, so the first missing
     * required field throws InitCancelOrderException and the later fields are never read.
     */
    private fun toPartialOrder(response: JsonCancelOrderResponse): CancelOrderDetails.Bonds {
        // This shared Order mapping is repeated in all three builders. It requires
        // securityClassLabel, stockexchangeName, market, the estimated fees and net amount with
        // their currencies, and the cancellation fees with their currency. The other fields pass
        // through as received, except recordDate, which goes through the epoch date transformer.
        val orderDetails = OrderDetails(
            securityName = response.securityName,
            securityCode = response.securityCode,
            securityAccountNumber = response.securityAccountNumber,
            orderNature = response.orderNature,
            orderReference = response.orderReference,
            securityClassLabel = response.securityClassLabel ?: throw InitCancelOrderException(),
            stockexchangeName = response.stockexchangeName ?: throw InitCancelOrderException(),
            market = response.market ?: throw InitCancelOrderException(),
            quantity = response.quantity,
            recordDate = dateTransformer.transform(response.recordDate),
            orderChannel = response.orderChannel,
            cashAccountNumber = response.cashAccountNumber,
            estimatedGrossAmount = response.estimatedGrossAmount,
            estimatedGrossAmountCurrency = response.estimatedGrossAmountCurrency,
            estimatedFees = response.estimatedFees ?: throw InitCancelOrderException(),
            estimatedFeesCurrency = response.estimatedFeesCurrency ?: throw InitCancelOrderException(),
            estimatedGlobalNetAmount = response.estimatedGlobalNetAmount ?: throw InitCancelOrderException(),
            estimatedGlobalNetAmountCurrency = response.estimatedGlobalNetAmountCurrency ?: throw InitCancelOrderException(),
            cancellationGrossAmount = response.cancellationGrossAmount,
            cancellationGrossAmountCurrency = response.cancellationGrossAmountCurrency,
            cancellationFeesAmount = response.cancellationFeesAmount ?: throw InitCancelOrderException(),
            cancellationFeesAmountCurrency = response.cancellationFeesAmountCurrency ?: throw InitCancelOrderException(),
            notExecutedQuantity = response.notExecutedQuantity,
            exchangeFees = response.exchangeFees
        )

        // quantityCurrency passes through unchecked. orderType and limitPrice are both mandatory
        // here, unlike the securities variant, where limitPrice may stay null.
        return CancelOrderDetails.Bonds(
            order = orderDetails,
            quantityCurrency = response.quantityCurrency,
            orderType = response.orderType ?: throw InitCancelOrderException(),
            limitPrice = response.limitPrice ?: throw InitCancelOrderException()
        )
    }

    /**
     * Builds the fund variant on top of the same base Order block used for bonds and securities.
     */
    private fun toFundOrder(response: JsonCancelOrderResponse): CancelOrderDetails.Funds {
        val orderDetails = OrderDetails(
            securityName = response.securityName,
            securityCode = response.securityCode,
            securityAccountNumber = response.securityAccountNumber,
            orderNature = response.orderNature,
            orderReference = response.orderReference,
            securityClassLabel = response.securityClassLabel ?: throw InitCancelOrderException(),
            stockexchangeName = response.stockexchangeName ?: throw InitCancelOrderException(),
            market = response.market ?: throw InitCancelOrderException(),
            quantity = response.quantity,
            recordDate = dateTransformer.transform(response.recordDate),
            orderChannel = response.orderChannel,
            cashAccountNumber = response.cashAccountNumber,
            estimatedGrossAmount = response.estimatedGrossAmount,
            estimatedGrossAmountCurrency = response.estimatedGrossAmountCurrency,
            estimatedFees = response.estimatedFees ?: throw InitCancelOrderException(),
            estimatedFeesCurrency = response.estimatedFeesCurrency ?: throw InitCancelOrderException(),
            estimatedGlobalNetAmount = response.estimatedGlobalNetAmount ?: throw InitCancelOrderException(),
            estimatedGlobalNetAmountCurrency = response.estimatedGlobalNetAmountCurrency ?: throw InitCancelOrderException(),
            cancellationGrossAmount = response.cancellationGrossAmount,
            cancellationGrossAmountCurrency = response.cancellationGrossAmountCurrency,
            cancellationFeesAmount = response.cancellationFeesAmount ?: throw InitCancelOrderException(),
            cancellationFeesAmountCurrency = response.cancellationFeesAmountCurrency ?: throw InitCancelOrderException(),
            notExecutedQuantity = response.notExecutedQuantity,
            exchangeFees = response.exchangeFees
        )

        // fundCutoffTime is converted to Long and then to a date-time, and it throws if the field
        // is missing or the transformer returns null. paymentDate must be present before it
        // reaches the date transformer. fundClassificationName is also required.
        return CancelOrderDetails.Funds(
            order = orderDetails,
            fundClassificationName = response.fundClassificationName ?: throw InitCancelOrderException(),
            fundCutoffTime = dateTimeTransformer.transform(response.fundCutoffTime?.toLong() ?: throw InitCancelOrderException()) ?: throw InitCancelOrderException(),
            paymentDate = dateTransformer.transform(response.paymentDate ?: throw InitCancelOrderException())
        )
    }

    /**
     * Builds the default variant for responses that are neither OPCVM nor "Part ou Pourcentage".
     */
    private fun toStandardOrder(response: JsonCancelOrderResponse): CancelOrderDetails.Securities {
        val orderDetails = OrderDetails(
            securityName = response.securityName,
            securityCode = response.securityCode,
            securityAccountNumber = response.securityAccountNumber,
            orderNature = response.orderNature,
            orderReference = response.orderReference,
            securityClassLabel = response.securityClassLabel ?: throw InitCancelOrderException(),
            stockexchangeName = response.stockexchangeName ?: throw InitCancelOrderException(),
            market = response.market ?: throw InitCancelOrderException(),
            quantity = response.quantity,
            recordDate = dateTransformer.transform(response.recordDate),
            orderChannel = response.orderChannel,
            cashAccountNumber = response.cashAccountNumber,
            estimatedGrossAmount = response.estimatedGrossAmount,
            estimatedGrossAmountCurrency = response.estimatedGrossAmountCurrency,
            estimatedFees = response.estimatedFees ?: throw InitCancelOrderException(),
            estimatedFeesCurrency = response.estimatedFeesCurrency ?: throw InitCancelOrderException(),
            estimatedGlobalNetAmount = response.estimatedGlobalNetAmount ?: throw InitCancelOrderException(),
            estimatedGlobalNetAmountCurrency = response.estimatedGlobalNetAmountCurrency ?: throw InitCancelOrderException(),
            cancellationGrossAmount = response.cancellationGrossAmount,
            cancellationGrossAmountCurrency = response.cancellationGrossAmountCurrency,
            cancellationFeesAmount = response.cancellationFeesAmount ?: throw InitCancelOrderException(),
            cancellationFeesAmountCurrency = response.cancellationFeesAmountCurrency ?: throw InitCancelOrderException(),
            notExecutedQuantity = response.notExecutedQuantity,
            exchangeFees = response.exchangeFees
        )

        // Only orderType is required here; limitPrice, tprice and limitCurrency may be null.
        return CancelOrderDetails.Securities(
            order = orderDetails,
            orderType = response.orderType ?: throw InitCancelOrderException(),
            limitPrice = response.limitPrice,
            tprice = response.tprice,
            limitCurrency = response.limitCurrency
        )
    }

    /**
     * Only a WarningAlert yields WithWarning, which carries both the message and the details. Any
     * other ErrorMessage value gives Success, and that message is not kept. Blocking alerts never
     * get here, because transformResponse returns them first.
     */
    private fun toOrderResult(errorMessageType: ErrorMessage, initOrder: CancelOrderDetails): CancelOrderOutcome {
        return when (errorMessageType) {
            is ErrorMessage.Alert.WarningAlert -> CancelOrderOutcome.WithWarning(errorMessageType, initOrder)
            else -> CancelOrderOutcome.Success(initOrder)
        }
    }
}
