/*
 * Immutable display data for one amount field: text, currency, decimals and hint.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

data class AmountViewModel(
        val amount: String,
        val currency: String,
        val decimalCount: Int,
        val hint: String)
