package fr.lorveto.transfer.configuration.currencies.infrastructure

/**
 * Model to display.
 */
data class CurrencyChoiceViewModel(val code: String, val numberDecimal: Int, val isCheckMarkVisible: Int)
