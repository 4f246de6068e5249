/*
 * Immutable hint data for an amount field: currency, decimal count and text.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

data class HintViewModel(
        val currency: String,
        val decimalCount: Int,
        val hint: String)
