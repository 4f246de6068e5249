/*
 * Maps four currency codes to space-prefixed symbols; any other code passes through unchanged, and
 * null becomes empty.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder

fun symbolFor(currency: String?): String = when (currency) {
    "EUR" -> " \u20ac"
    "USD" -> " \$"
    "CHF" -> " \u20a3"
    "GBP" -> " \u00a3"
    else -> currency ?: ""
}
