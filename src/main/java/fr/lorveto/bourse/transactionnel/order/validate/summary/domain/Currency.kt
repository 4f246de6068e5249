/*
 * Pairs a currency name with its code; Order holds one as its currency.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

data class Currency(
        val name: String,
        val code: String
)
