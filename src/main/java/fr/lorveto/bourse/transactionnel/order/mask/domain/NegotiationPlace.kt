/*
 * Describes one exchange where a security can trade: its quote and rate, held, sellable and
 * blocked quantities, and allowed order types and validities. Only selected is mutable, so it can
 * change after construction.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

import java.math.BigDecimal

data class NegotiationPlace(
    val stockExchangeId: String,
    val internalStockExchangeId: String,
    val stockExchangeName: String,
    val currency: String,
    val quotation: BigDecimal,
    val exchangeRate: BigDecimal,
    val defaultStockExchange: Boolean,
    val securityQuantity: BigDecimal,
    val securityQuantitySellPossible: BigDecimal,
    val securityQuantityBlocked: BigDecimal,
    val openSellOrdersQuantity: BigDecimal,
    val orderTypes: List<OrderType>,
    val validities: List<Validity>,
    var selected: Boolean,
    val alternateSecurityCode: String?
)
