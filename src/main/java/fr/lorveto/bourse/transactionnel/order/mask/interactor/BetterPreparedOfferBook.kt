/*
 * Holds one order-book level, its order count, volume and price, all as BigDecimal.
 */
package fr.lorveto.bourse.transactionnel.order.mask.interactor

import java.math.BigDecimal

data class BetterPreparedOfferBook(
    val number: BigDecimal,
    val quantity: BigDecimal,
    val price: BigDecimal
)
