/*
 * Builds fee labels from the truncated amount followed by the currency symbol, and supplies a
 * currency that falls back to EUR when the fee is absent.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.domain.OrderFeeAmount

fun formatAmount(fee: OrderFeeAmount?): String {
    // A fee whose amount is null still gets its symbol, giving "- €" for EUR.
    return fee?.let { "${format(it.feeAmount)}${symbolFor(it.feeCurrency)}" }
        ?: "-"
}

fun currencyOrDefault(fee: OrderFeeAmount?): String = fee?.feeCurrency ?: "EUR"
