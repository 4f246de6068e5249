/*
 * Builds the header view model from one month's cashback statistics. Amounts are formatted as
 * euros, the pending and collected amounts are wrapped in their labelled strings, and the clock
 * decides the summary amount's color.
 */
package fr.lorveto.cashback.enlisted.rubric.header.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.R
import fr.lorveto.cashback.core.cashbacks.infrastructure.CashbackClock
import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import java.math.BigDecimal

class HeaderSummaryMapper(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val disclaimerHelper: CashbackClock
) {

    fun toViewModel(entity: CashbackStatisticsResult.CashbackStatistics): CashbackRubricHeaderViewModel {
        // The clock's answer is used only to pick the summary color below.
        val shouldDisplayDisclaimer = disclaimerHelper.isValidMonth()
        // Every amount is formatted in euros, whatever the statistics contain.
        val currency = "EUR"
        // The title shows the year and month of the statistics date. The amount comparisons use
        // BigDecimal ordering, so scale is ignored: a paid total of 0.00 gives false and hides the
        // collected amount, while 0.01 shows it. The validated amount has neither a flag nor a
        // label.
        return CashbackRubricHeaderViewModel(
            toolbarTitle = dateFormatter.run { resources.getString(R.string.cashback_rubric_header_title, formatFullYearMonthText(entity.dateTime)) },
            totalValidatedAmount = currencyFormatter.formatWithCurrencyCode(entity.totalValidatedCashbackAmount, currency),
            totalPendingCashbackAmount = resources.getString(R.string.cashback_rubric_header_pending_amount, currencyFormatter.formatWithCurrencyCode(entity.totalPendingCashbackAmount, currency)),
            totalCollectedCashbackAmount = resources.getString(R.string.cashback_rubric_header_collected_amount, currencyFormatter.formatWithCurrencyCode(entity.totalPaidCashbackAmount, currency)),
            shouldDisplayTotalCollectedCashbackAmount = entity.totalPaidCashbackAmount > BigDecimal.ZERO,
            shouldDisplayPendingIcon = entity.totalPendingCashbackAmount > BigDecimal.ZERO,
            summaryAmountColor = if (shouldDisplayDisclaimer) R.color.cashback_rubric_header_amount_disclaimer else R.color.cashback_rubric_header_amount
        )
    }

    companion object
}
