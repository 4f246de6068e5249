/*
 * One order-book entry holding order count, volume and price, all as BigDecimal.
 */
package fr.lorveto.bourse.transactionnel.order.mask.repository

import java.math.BigDecimal

data class OrderBookDetail(val numberOfOrders: BigDecimal, val volume: BigDecimal, val price: BigDecimal)
