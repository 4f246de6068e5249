/*
 * Turns a cached order summary into the confirmation request for a sell order on securities or
 * bonds. It mirrors the buy builder field for field and produces the same SecuritiesAndBonds
 * request type. The only difference is the fixed order type "S". Any required field that is null
 * stops the build with OrderConfirmException.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository.builder

import fr.lorveto.bourse.transactionnel.order.confirm.repository.JsonOrderConfirmRequest
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmException
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse

class SellSecuritiesConfirmBuilder {

    /**
     * The mandatory set is the same as for buys: order nature code, market, security class,
     * currency, order type label, security and cash account numbers, quantity, order nature,
     * checkWarrantId and security code. The expiration, price, unit and exchange fields are passed
     * on unchecked.
     */
    @Throws(OrderConfirmException::class)
    fun buildSellSecuritiesAndBonds(cachedJson: JsonOrderSummaryResponse): JsonOrderConfirmRequest.SecuritiesAndBonds {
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
        // This literal is the only thing that marks the request as a sale. Everything else is
        // copied unchanged from the summary.
        val orderType = "S"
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
        val warrantType = cachedJson.checkWarrantId ?: throw OrderConfirmException()
        val securityCode = cachedJson.securityCode ?: throw OrderConfirmException()
        val orderReference = cachedJson.orderReference

        // Arguments are positional and must keep the constructor's order. The last five, from
        // expiration date to warrant type, are the ones the Funds request lacks.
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
