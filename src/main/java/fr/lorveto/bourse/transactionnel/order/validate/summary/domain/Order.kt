/*
 * Nature, type, Currency and a date held as a BigDecimal; CommonOrderSummary carries one.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

import java.math.BigDecimal

data class Order(
        val nature: String,
        val natureCode: String,
        val type: String,
        val date: BigDecimal,
        val currency: Currency
)
