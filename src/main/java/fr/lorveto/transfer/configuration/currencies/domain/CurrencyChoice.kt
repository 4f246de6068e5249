package fr.lorveto.transfer.configuration.currencies.domain

/**
 * Choice to do.
 */
data class CurrencyChoice(val code: String, val displayPriority: String, val decimalCount: Int, val isSelected: Boolean)
