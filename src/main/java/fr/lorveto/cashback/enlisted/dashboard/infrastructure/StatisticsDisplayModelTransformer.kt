/*
 * Maps domain cashback statistics to the widget's display model. It formats and capitalizes the
 * month label and picks the color and string values. The clock decides the validated amount's
 * color; both amounts pass through unchanged.
 */
package fr.lorveto.cashback.enlisted.dashboard.infrastructure

import fr.lorveto.cashback.AppColors
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.cashbacks.infrastructure.CashbackClock
import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import java.math.BigDecimal

class StatisticsDisplayModelTransformer(private val dateFormatter: DateFormatter,
                                        private val disclaimerHelper: CashbackClock) {

    fun toDisplayModel(entity: CashbackStatisticsResult.CashbackStatistics): CashbackWidgetStatisticsDisplayModel {
        val isValidMonth = disclaimerHelper.isValidMonth()
        return CashbackWidgetStatisticsDisplayModel(
                date = dateFormatter.formatFullYearMonthText(entity.dateTime).capitalizeFirstLetter(),
                cashbackProcessing = entity.totalPendingCashbackAmount > BigDecimal.ZERO,
                totalValidatedAmount = entity.totalValidatedCashbackAmount,
                totalValidatedAmountColor = if (isValidMonth) AppColors.validatedAmountValidMonth else AppColors.validatedAmountDefault,
                totalPendingCashbackAmountResourceId = AppStrings.totalPendingCashbackAmount,
                totalPendingCashbackAmount = entity.totalPendingCashbackAmount)
    }
}
