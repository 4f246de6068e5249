/*
 * Fetches one portfolio order's details and turns the JSON reply into an OrderDetailsState.
 * fetchOrderDetail copies the caller's reference and reference type into a JSON request, passes it
 * to the inherited load, and wraps the outcome in OrderDetailResult. If a BnpNetworkException
 * escapes, it returns Empty instead. transformResponse is the override tied to this repository's
 * state type. It first converts the reply's errorMessage through the injected
 * ErrorMessageRepository, then decides whether the flat JSON fields are mapped into
 * PortfolioOrderDetails. Nested execution, cancellation and fee blocks become the matching domain
 * types, and each amount is paired with its own currency field.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.AwaitingForExecutionSingle as AwaitingExecutionInfo
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.AwaitingCancellationCancelledSingle as CancellationInfo
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.ExecutedSingle as ExecutionInfo
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.FeeEstimation
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.FeesPerYear
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderDetailsState
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderFeeAmount.DetailedOrderFeeAmount as DetailedPriceAmount
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderFeeAmount.SimpleOrderFeeAmount as PriceAmount
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.SecurityFeesDetail
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Every constructor parameter except errorMessageRepository goes straight to DataRepository;
 * errorMessageRepository is kept so transformResponse can classify alerts.
 */
class OrderDetailRepository(
    dataSource: DataSource<JsonPortfolioOrderDetailRequest, JsonPortfolioOrderDetailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val errorMessageRepository: ErrorMessageRepository
) : DataRepository<JsonPortfolioOrderDetailRequest, JsonPortfolioOrderDetailResponse, OrderDetailsState>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * Only BnpNetworkException is turned into an empty result. Any other exception thrown while
     * loading or mapping leaves this method, such as a NullPointerException from a missing
     * required field.
     */
    fun fetchOrderDetail(request: PortfolioOrderDetailRequest): OrderDetailResult = try {
        OrderDetailResult.Success(
            orderResponseDetails = load(
                JsonPortfolioOrderDetailRequest(
                    orderReference = request.orderReference,
                    orderReferenceType = request.orderReferenceType
                )
            )
        )
    } catch (exception: BnpNetworkException) {
        // The shared EMPTY value is returned, so the caller gets no partial details when the
        // network call fails.
        OrderDetailResult.Empty.EMPTY
    }

    /**
     * The alert check decides the result's shape before any detail field is read.
     */
    override fun transformResponse(response: JsonPortfolioOrderDetailResponse): OrderDetailsState {

        // Builds the full detail object. Every field read with !! must be non-null in the reply,
        // and feesEstimation must be present too; otherwise a NullPointerException is thrown.
        // Optional fields such as validityDate or orderType pass through and stay null when
        // absent.
        fun mapToDetail(response: JsonPortfolioOrderDetailResponse) =
            OrderDetailsState.PortfolioOrderDetails(
                unitType = response.unitType!!,
                orderStatus = response.orderStatus!!,
                orderStatusLabel = response.orderStatusLabel!!,
                securityName = response.securityName!!,
                securityCode = response.securityCode!!,
                securityAccountNumber = response.securityAccountNumber!!,
                orderNatureLabel = response.orderNatureLabel!!,
                orderReference = response.orderReference!!,
                negotiationPlace = response.stockExchangeName!!,
                valueType = response.securityClassLabel!!,
                currency = response.currency,
                paymentTerms = response.market!!,
                recordDate = response.recordDate!!,
                quotationType = response.limitUnitType,
                orderOrigin = response.orderChannel!!,
                checkAccount = response.cashAccountNumber!!,
                classification = response.fundClassificationName,
                taxCategory = response.fundFiscalCategoryName,
                manager = response.fundIssuer,
                hourLimit = response.fundCutoffTime,
                validityDate = response.expirationDate,
                orderType = response.orderType,
                isCancellable = response.cancellable!!,
                feesFirstYear = FeesPerYear(
                    label = response.libelleFraisPremiereAnnee,
                    amount = response.montantFraisPremiereAnnee,
                    impact = response.impactFraisPremierAnnee,
                ),
                feesSecondYear = FeesPerYear(
                    label = response.libelleFraisAnneeSuiv,
                    amount = response.montantFraisAnneeSuiv,
                    impact = response.impactFraisAnneeSuiv
                ),
                threshold = response.tPrice?.let { PriceAmount(it, response.limitCurrency) },
                quantity = response.quantity?.let { PriceAmount(it, response.quantityCurrency) },
                grossAmount = response.estimatedGrossAmount?.let {
                    // An amount is wrapped only when its value is present, so a null
                    // estimatedGrossAmount gives a null grossAmount whatever
                    // estimatedGrossAmountCurrency holds. The same rule applies to threshold,
                    // quantity and limit above.
                    PriceAmount(
                        it, response.estimatedGrossAmountCurrency
                    )
                },
                lastValue = response.fundLastKnownValue?.let {
                    // lastValue pairs the fund's last known value with the currency field read
                    // from the reply for it.
                    PriceAmount(
                        it, response.fundLastKnowValueCurrency
                    )
                },
                fallenQuantity = response.fallenQuantity?.let {
                    // fallenQuantity has no currency field of its own and reuses the order-level
                    // currency, which is also passed as currency.
                    PriceAmount(
                        it, response.currency
                    )
                },
                limit = response.limitPrice?.let { PriceAmount(it, response.limitCurrency) },
                estimatedFees = response.estimatedFees?.let {
                    // estimatedFees and estimatedGlobalNetAmount each take the currency field
                    // named after them.
                    PriceAmount(
                        it, response.estimatedFeesCurrency
                    )
                },
                estimatedGlobalNetAmount = response.estimatedGlobalNetAmount?.let {
                    PriceAmount(
                        it, response.estimatedGlobalNetAmountCurrency
                    )
                },
                awaitingForExecutionSingle =
                    response.odeDetailsAwaitingForExecutionSingle?.let { json ->
                        AwaitingExecutionInfo(
                            notExecutedQuantity = json.notExecutedQuantity?.let {
                                // A present awaiting-for-execution block yields an
                                // AwaitingExecutionInfo even when notExecutedQuantity is null;
                                // only an absent block leaves awaitingForExecutionSingle null.
                                PriceAmount(
                                    it, json.notExecutedCurrency
                                )
                            })
                    },
                executedSingle = response.odeDetailsExecutedSingle?.let { json ->
                    ExecutionInfo(
                        executedQuantity = json.executedQuantity?.let {
                            // Within the executed block, each of the five amounts is paired with
                            // its own currency and built on its own. A reply can therefore carry
                            // an execution price without a net amount. The two dates are copied as
                            // they are.
                            PriceAmount(
                                it, json.executedCurrency
                            )
                        },
                        executionPrice = json.executionPrice?.let {
                            PriceAmount(
                                it, json.executionPriceCurrency
                            )
                        },
                        executedGrossAmount = json.executedGrossAmount?.let {
                            PriceAmount(
                                it, json.executedGrossAmountCurrency
                            )
                        },
                        executedFeesAmount = json.executedFeesAmount?.let {
                            PriceAmount(
                                it, json.executedFeesAmountCurrency
                            )
                        },
                        executedNetAmount = json.executedNetAmount?.let {
                            PriceAmount(
                                it, json.executedNetAmountCurrency
                            )
                        },
                        executionDate = json.executionDate,
                        valueDate = json.valueDate,
                    )
                },
                awaitingCancellationCancelledSingle =
                    response.odeDetailsAwaitingCancellationCancelledSingle?.let { json ->
                        CancellationInfo(
                            cancelledQuantity = json.cancelledQuantity?.let {
                                // The cancellation block follows the same rule: it can exist with
                                // a null quantity while its reference and record date still come
                                // through.
                                PriceAmount(
                                    it, json.cancelledQuantityCurrency
                                )
                            },
                            cancellationReference = json.cancellationReference,
                            cancellationRecordDate = json.cancellationRecordDate,
                        )
                    },
                feesEstimation = FeeEstimation(
                    serviceFees = response.feesEstimation!!.let { json ->
                        DetailedPriceAmount(
                            feeLabel = json.serviceFeesLabel,
                            feeAmount = json.serviceFees,
                            feeCurrency = json.serviceFeesCurrency,
                            feePercentage =  json.serviceFeesPercentage)
                    },
                    retrocessionFees = response.feesEstimation!!.let { json ->
                        DetailedPriceAmount(
                            feeLabel = json.retrocessionFeesLabel,
                            feeAmount = json.retrocessionFeesValue,
                            feeCurrency = json.retrocessionFeesCurrency,
                            feePercentage =  json.retrocessionFeesPercentage)
                    },
                    securityFees = response.feesEstimation!!.let { json ->
                        DetailedPriceAmount(
                            feeLabel = json.securityFeesLabel,
                            feeAmount = json.securityFees,
                            feeCurrency = json.securityFeesCurrency,
                            feePercentage =  json.securityFeesPercentage)
                    },
                    securityFeesDetails = response.feesEstimation!!.securityFeesDetails.map { json ->
                        SecurityFeesDetail(
                            label = json.label,
                            value = json.value
                        )
                    })
            )

        // The reply's errorMessage is classified first, and the alert type picks which of three
        // states is returned.
        val alert = errorMessageRepository.toErrorMessage(response.errorMessage)
        // A BlockingAlert returns only the error, so mapToDetail never runs and missing required
        // fields cannot throw. A WarningAlert returns the alert together with the mapped details.
        // NoAlert returns the details alone.
        return when (alert) {
            is ErrorMessage.Alert.BlockingAlert -> OrderDetailsState.PortfolioOrderDetailsError(
                errorType = alert
            )
            is ErrorMessage.Alert.WarningAlert -> OrderDetailsState.PortfolioOrderDetailsWarning(
                warning = alert,
                data = mapToDetail(response = response)
            )
            is ErrorMessage.NoAlert -> mapToDetail(response = response)
        }
    }

    /**
     * Returns null for every request, so no key is derived from the order reference or its type.
     */
    override fun buildCacheKey(param: JsonPortfolioOrderDetailRequest): String? {
       return null
    }
}
