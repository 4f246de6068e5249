/*
 * Turns a cached order summary into the confirmation request for a fund order. It reads the needed
 * fields and throws OrderConfirmException when a required one is null. It then sets the order type
 * to "F" and builds a Funds request. Unlike the securities builders, it carries no expiration,
 * price or warrant fields.
 */
package fr.lorveto.bourse.transactionnel.order.confirm.repository.builder

import fr.lorveto.bourse.transactionnel.order.confirm.repository.JsonOrderConfirmRequest
import fr.lorveto.bourse.transactionnel.order.confirm.repository.OrderConfirmException
import fr.lorveto.bourse.transactionnel.order.validate.summary.repository.JsonOrderSummaryResponse

class FundsConfirmBuilder {

    /**
     * Required fields are those followed by ?: throw. Any single null ends the build with no sign
     * of which field failed, while the rest pass through unchecked.
     */
    @Throws(OrderConfirmException::class)
    fun buildFunds(cachedJson: JsonOrderSummaryResponse): JsonOrderConfirmRequest.Funds {
        val estimatedGrossAmount = cachedJson.estimatedGrossAmount.toString()
        val orderNatureCode = cachedJson.orderNatureCode ?: throw OrderConfirmException()
        val market = cachedJson.market ?: throw OrderConfirmException()
        val securityClass = cachedJson.securityClass ?: throw OrderConfirmException()
        val limitUnitType = cachedJson.limitUnitType
        val currency = cachedJson.currency ?: throw OrderConfirmException()
        val orderTypeLabel = cachedJson.orderTypeLabel ?: throw OrderConfirmException()
        val orderDate = cachedJson.orderDate.toString()
        // Fund orders are always sent with type "F", whatever the summary holds.
        val orderType = "F"
        val securityCodeType = cachedJson.securityCodeType
        val securityAccountNumber =
            cachedJson.securityAccountNumber ?: throw OrderConfirmException()
        val internalStockexchangeId = cachedJson.internalStockexchangeId
        val stockexchangeId = cachedJson.stockexchangeId
        val quantity = cachedJson.quantity ?: throw OrderConfirmException()
        val cashAccountNumber = cachedJson.cashAccountNumber ?: throw OrderConfirmException()
        val unitType = cachedJson.unitType
        val securityAccountType = cachedJson.securityAccountType
        val orderNature = cachedJson.orderNature ?: throw OrderConfirmException()
        val cashAccountCurrency = cachedJson.cashAccountCurrency
        val securityCode = cachedJson.securityCode ?: throw OrderConfirmException()
        val orderReference = cachedJson.orderReference

        // Arguments are positional. Here limitUnitType comes after unitType, not after
        // securityClass as in the securities request. Keep this order in step with the Funds
        // constructor, not with the other builders.
        return JsonOrderConfirmRequest.Funds(
            false,
            estimatedGrossAmount,
            orderNatureCode,
            market,
            securityClass,
            false,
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
            limitUnitType,
            securityAccountType,
            orderNature,
            cashAccountCurrency,
            securityCode,
            orderReference
        )
    }
}
