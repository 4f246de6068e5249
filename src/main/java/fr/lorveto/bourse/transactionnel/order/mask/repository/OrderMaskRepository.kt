/*
 * Loads an order mask through the shared DataRepository base and converts the raw JSON response
 * into domain objects. loadMask calls the inherited load and reports a BnpNetworkException as
 * OrderMaskResult.Failure. transformResponse first classifies the response's error message with
 * the global error message repository. Unless that alert is blocking, it builds an OrderMask from
 * the nested security accounts, cash accounts, stock exchanges, order types and expirations.
 * Private helpers build the document links, either by putting baseUrl in place of a
 * static-resource placeholder or by appending the security code to a fixed PRIIPs address.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.domain.ErrorMessage
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatement
import fr.lorveto.bourse.transactionnel.order.mask.domain.AccountStatementInformation
import fr.lorveto.bourse.transactionnel.order.mask.domain.AssetType
import fr.lorveto.bourse.transactionnel.order.mask.domain.Availability
import fr.lorveto.bourse.transactionnel.order.mask.domain.DiciPdf
import fr.lorveto.bourse.transactionnel.order.mask.domain.NegotiationPlace
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMask
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderMaskState
import fr.lorveto.bourse.transactionnel.order.mask.domain.OrderType
import fr.lorveto.bourse.transactionnel.order.mask.domain.Validity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ResponseWithCookies
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * The data source returns the JSON body together with cookies. baseUrl replaces the
 * static-resource placeholder in document links, and globalErrorMessageRepository decides which
 * alert a response carries.
 */
class OrderMaskRepository(
    dataSource: DataSource<OrderMaskRequest, ResponseWithCookies<JsonOrderMaskResponse>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val baseUrl: String,
    private val globalErrorMessageRepository: ErrorMessageRepository
) :
    DataRepository<OrderMaskRequest, ResponseWithCookies<JsonOrderMaskResponse>, OrderMaskResult>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    companion object {}

    // Order mask responses are never cached
    override fun buildCacheKey(param: OrderMaskRequest): String? {
        return null
    }

    /**
     * Always returns Success, even for a blocking alert, so callers must inspect the wrapped
     * state. A BlockingAlert yields only the error and skips mapping the mask entirely. A
     * WarningAlert yields the error together with the fully mapped mask. NoAlert yields the mapped
     * OrderMask itself as the state.
     */
    override fun transformResponse(response: ResponseWithCookies<JsonOrderMaskResponse>): OrderMaskResult {
        return OrderMaskResult.Success(
            when (val errorMessage =
                globalErrorMessageRepository.toErrorMessage(response.response.errorMessage)) {
                is ErrorMessage.Alert.BlockingAlert -> OrderMaskState.OrderMaskWithBlockingError(
                    errorMessage
                )
                is ErrorMessage.Alert.WarningAlert -> OrderMaskState.OrderMaskWithWarning(
                    errorMessageType = errorMessage,
                    order = mapToOrderMask(response)
                )
                is ErrorMessage.NoAlert -> mapToOrderMask(
                    response
                )
            }
        )
    }

    /**
     * Only BnpNetworkException is turned into Failure; any other exception thrown by load
     * propagates to the caller.
     */
    fun loadMask(maskRequest: OrderMaskRequest): OrderMaskResult {
        return try {
            load(maskRequest)
        } catch (exception: BnpNetworkException) {
            OrderMaskResult.Failure
        }

    }

    /**
     * Copies every level of the response one to one: each security account becomes an
     * AccountStatement whose cash accounts become Availability entries and whose stock exchanges
     * become NegotiationPlace entries, each with its own order types and validities. Every
     * selected flag starts equal to the matching default flag, so the default stock exchange,
     * order type and validity are preselected.
     */
    private fun mapToOrderMask(maskResponse: ResponseWithCookies<JsonOrderMaskResponse>): OrderMask {
        val response = maskResponse.response
        // orderReference falls back to "-" and numberOfDecimals to 0. securityClass,
        // limitUnitType, market, unitType and warrantId must be present, because a null in any of
        // them makes !! throw NullPointerException. The DICI document becomes a DiciPdf carrying
        // the response cookies only when resolveStaticUrl returns a URL.
        return OrderMask(
            orderReference = response.orderReference ?: "-",
            orderTypePossibility = toOrderMaskType(response.orderMaskType),
            numberOfDecimals = response.numberOfDecimals ?: 0,
            accountStatements = response.siiSecurityAccounts.map { securityAccount ->
                AccountStatement(
                    accountStatementInformation = AccountStatementInformation(
                        securityAccountNumber = securityAccount.securityAccountNumber,
                        securityAccountName = securityAccount.securityAccountName,
                        securityAccountType = securityAccount.securityAccountType,
                        defaultSecurityAccount = securityAccount.defaultSecurityAccount,
                        availabilities = securityAccount.siiCashAccounts.map { cashAccount ->
                            Availability(
                                cashAccountNumber = cashAccount.cashAccountNumber,
                                cashAccountName = cashAccount.cashAccountName,
                                cashAccountCurrency = cashAccount.cashAccountCurrency,
                                cashAmountAvailable = cashAccount.cashAmountAvailable,
                                cashMovements = cashAccount.cashMovements,
                                accountAuthorization = cashAccount.accountAuthorization,
                                buyingPower = cashAccount.buyingPower,
                                openOrders = cashAccount.openOrders,
                                defaultCashAccount = cashAccount.defaultCashAccount
                            )
                        }
                    ),
                    negotiationPlaces = securityAccount.siiStockExchanges.map { stockExchange ->
                        NegotiationPlace(
                            stockExchangeId = stockExchange.stockExchangeId,
                            internalStockExchangeId = stockExchange.internalStockExchangeId,
                            stockExchangeName = stockExchange.stockExchangeName,
                            currency = stockExchange.currency,
                            quotation = stockExchange.quotation,
                            exchangeRate = stockExchange.exchangeRate,
                            defaultStockExchange = stockExchange.defaultStockExchange,
                            securityQuantity = stockExchange.securityQuantity,
                            securityQuantitySellPossible = stockExchange.securityQuantitySellPossible,
                            securityQuantityBlocked = stockExchange.securityQuantityBlocked,
                            openSellOrdersQuantity = stockExchange.openSellOrdersQuantity,
                            orderTypes = stockExchange.siiOrderTypes.map { orderType ->
                                OrderType(
                                    orderType = orderType.orderType,
                                    orderTypeLabel = orderType.orderTypeLabel,
                                    defaultOrderType = orderType.defaultOrderType,
                                    selected = orderType.defaultOrderType
                                )
                            },
                            validities = stockExchange.siiExpirations.map { expiration ->
                                Validity(
                                    expirationDate = expiration.expirationDate,
                                    expirationType = expiration.expirationType,
                                    expirationTypeLabel = expiration.expirationTypeLabel,
                                    defaultValidity = expiration.defaultValidity,
                                    selected = expiration.defaultValidity
                                )
                            },
                            selected = stockExchange.defaultStockExchange,
                            alternateSecurityCode = stockExchange.alternateSecurityCode
                        )
                    }
                )
            },
            messageDisclaimers = response.ovaDisclaimers.map { it.disClaimerText },
            securityClass = response.securityClass!!,
            limitUnitType = response.limitUnitType!!,
            market = response.market!!,
            unitType = response.unitType!!,
            warrantId = response.warrantId!!,
            warrantNoticeDate = response.warrantNoticeDate,
            securityCode = response.securityCode,
            cifConventionUrl = resolveStaticUrl(response.conventionCIFUrl, response.showConventionCIF),
            diciConvention = resolveStaticUrl(response.fundDiciDocId, response.fundDici)?.let { url -> DiciPdf(url, maskResponse.cookies) },
            priipsConventionUrl = buildPriipsUrl(response.securityCode, response.docPRIIPS)
        )
    }

    /**
     * Returns a link only when docPRIIPS is exactly "certificat_warrant", and any other value,
     * null included, yields no link. The security code is appended to the fixed prefix, so code
     * "X1" gives the prefix followed by "X1".
     */
    private fun buildPriipsUrl(securityCode: String?, docPRIIPS: String?): String? {
        if (docPRIIPS != null && docPRIIPS == "certificat_warrant")
            return "https://www.kidforpriips.com/fra/" + securityCode
        return null
    }

    private fun resolveStaticUrl(url: String?, toShow: Boolean?): String? {
        return if (toShow != null) if (toShow && url != null) url.replace("@_static_resources_context_@/", baseUrl) else null else null
    }

    /**
     * Maps the single-letter mask code from the response to an asset type; any other code, null
     * included, gives NOTHING.
     */
    private fun toOrderMaskType(orderMaskType: String?): AssetType =
        when (orderMaskType) {
            "S" -> AssetType.STOCK
            "B" -> AssetType.BOND
            "F" -> AssetType.FUND
            else -> AssetType.NOTHING
        }
}
