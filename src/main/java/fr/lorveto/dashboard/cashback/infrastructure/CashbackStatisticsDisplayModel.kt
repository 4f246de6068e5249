/*
 * Cashback statistics as ready-to-show strings: the formatted date and the pending and validated
 * totals.
 */
package fr.lorveto.dashboard.cashback.infrastructure

data class CashbackStatisticsDisplayModel(
    val date: String,
    val totalPendingCashbackAmount: String,
    val totalValidatedCashbackAmount: String,
)
