/*
 * Holds already formatted text for a balance summary: amounts, period and column titles.
 */
package fr.lorveto.android.common.account.displaymodel

data class CheckOperationsBalanceDisplayModel(
    val credit: String,
    val debit: String,
    val total: String,
    val dateRange: String,
    val creditTitle: String,
    val debitTitle: String
)
