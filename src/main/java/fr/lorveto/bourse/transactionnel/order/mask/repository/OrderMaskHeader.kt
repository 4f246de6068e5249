/*
 * Immutable header data for an order mask: instrument identity, latest price and intraday change,
 * bid/ask, currency and an optional aggregated order book.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import java.math.BigDecimal
import org.threeten.bp.LocalDateTime

data class OrderMaskHeader(
    val shortName: String?,
    val isin: String?,
    val symbol: String,
    val price: BigDecimal?,
    val absolute: BigDecimal?,
    val relative: BigDecimal?,
    val time: LocalDateTime?,
    val bid: BigDecimal?,
    val ask: BigDecimal?,
    val currencyIsoCode: String,
    val orderBook: OrderBook?
)
