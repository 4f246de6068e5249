/*
 * Pairs a currency code with the drawable resource shown beside it.
 */
package fr.lorveto.transfer.configuration.unit.external.infrastructure

data class CurrencyViewModel(
    val code: String,
    val currencyDrawable: Int
)
