/*
 * Holds the values the dashboard widget shows for one month of cashback statistics.
 * StatisticsDisplayModelTransformer builds it and DashboardView.showStatistics receives it.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

import java.math.BigDecimal

/**
 * The two Int fields carry AppColors and AppStrings values, not amounts.
 */
data class CashbackWidgetStatisticsDisplayModel(val date: String, val cashbackProcessing: Boolean,
                                                val totalValidatedAmount: BigDecimal,
                                                val totalValidatedAmountColor: Int,
                                                val totalPendingCashbackAmountResourceId: Int,
                                                val totalPendingCashbackAmount: BigDecimal)
