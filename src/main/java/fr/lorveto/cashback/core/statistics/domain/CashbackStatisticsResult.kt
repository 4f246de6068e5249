/*
 * Domain outcome of a statistics request: either Empty, or the three cashback totals together with
 * the date they refer to.
 */
package fr.lorveto.cashback.core.statistics.domain

import org.threeten.bp.LocalDate
import java.math.BigDecimal

sealed class CashbackStatisticsResult {
    object Empty : CashbackStatisticsResult()

    data class CashbackStatistics(
        val dateTime: LocalDate,
        val totalPendingCashbackAmount: BigDecimal,
        val totalValidatedCashbackAmount: BigDecimal,
        val totalPaidCashbackAmount: BigDecimal,
    ) : CashbackStatisticsResult()
}
