/*
 * Turns a cached order summary into the confirmation request for a buy order on securities or
 * bonds. The single method copies each field it needs from the summary. It stops with
 * OrderConfirmException as soon as a required field is null, and fixes the order type to "B".
 * Everything then goes positionally to the SecuritiesAndBonds constructor. The class holds no
 * state, so one instance can serve any number of calls.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository.builder

import fr.lorveto.bourse.transactionnel.order.confirm.repository.JsonOrderConfirmRequest
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmException
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse

class BuySecuritiesConfirmBuilder {

    /**
     * Fields read with ?: throw are mandatory. A null in any one of them aborts the whole build,
     * and the exception says nothing about which field was missing. The other fields are passed on
     * unchecked.
     */
    @Throws(OrderConfirmException::class)
    fun buildBuySecuritiesAndBonds(cachedJson: JsonOrderSummaryResponse): JsonOrderConfirmRequest.SecuritiesAndBonds {
        val estimatedGrossAmount = cachedJson.estimatedGrossAmount.toString()
        val expirationDate = cachedJson.expirationDate
        val orderNatureCode = cachedJson.orderNatureCode ?: throw OrderConfirmException()
        val market = cachedJson.market ?: throw OrderConfirmException()
        val securityClass = cachedJson.securityClass ?: throw OrderConfirmException()
        val limitUnitType = cachedJson.limitUnitType
        val limitPrice = cachedJson.limitPrice
        val tprice = cachedJson.tprice
        val currency = cachedJson.currency ?: throw OrderConfirmException()
        val orderTypeLabel = cachedJson.orderTypeLabel ?: throw OrderConfirmException()
        val orderDate = cachedJson.orderDate.toString()
        // The buy side is fixed here rather than read from the summary. The sell builder is the
        // same apart from using "S".
        val orderType = "B"
        val securityCodeType = cachedJson.securityCodeType
        val securityAccountNumber =
            cachedJson.securityAccountNumber ?: throw OrderConfirmException()
        val internalStockexchangeId = cachedJson.internalStockexchangeId
        val stockexchangeId = cachedJson.stockexchangeId
        val quantity = cachedJson.quantity ?: throw OrderConfirmException()
        val cashAccountNumber = cachedJson.cashAccountNumber ?: throw OrderConfirmException()
        val unitType = cachedJson.unitType
        val expirationType = cachedJson.expirationType
        val securityAccountType = cachedJson.securityAccountType
        val orderNature = cachedJson.orderNature ?: throw OrderConfirmException()
        val cashAccountCurrency = cachedJson.cashAccountCurrency
        // The summary's checkWarrantId feeds the warrantType argument. Unlike the other trailing
        // fields, it must not be null.
        val warrantType = cachedJson.checkWarrantId ?: throw OrderConfirmException()
        val securityCode = cachedJson.securityCode ?: throw OrderConfirmException()
        val orderReference = cachedJson.orderReference

        // Arguments are positional, so they must follow the constructor's parameter order exactly.
        // The two false literals fill fixed slots. Swapping neighbouring arguments of the same
        // type would still compile but would send wrong values.
        return JsonOrderConfirmRequest.SecuritiesAndBonds(
            false,
            estimatedGrossAmount,
            orderNatureCode,
            market,
            securityClass,
            false,
            limitUnitType,
            currency,
            orderTypeLabel,
            orderDate,
            orderType,
            securityCodeType,
            securityAccountNumber,
            internalStockexchangeId,
            stockexchangeId,
            quantity,
            cashAccountNumber,
            unitType,
            securityAccountType,
            orderNature,
            cashAccountCurrency,
            securityCode,
            orderReference,
            expirationDate,
            tprice,
            limitPrice,
            expirationType,
            warrantType
        )
    }
}
