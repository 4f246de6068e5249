/*
 * Formats the figures of a saved internal transfer and shows them through the same UnitSummaryView
 * and display model that the external flow uses. Unlike the external presenter, it takes no
 * currency. The amount is always formatted with the euro code, a fixed fraction-digit count, and a
 * maxDigits value taken from the euro currency.
 */
package fr.lorveto.transfer.summary.unit.internal.infrastructure

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.transfer.summary.unit.common.UnitTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.common.UnitSummaryView
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class InternalSummaryPresenter(
    private val view: UnitSummaryView,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter
) {

    fun present(
        amount: BigDecimal,
        reason: String,
        saveDateTime: LocalDateTime,
        executionDate: LocalDate?,
        reference: String,
        exceedsCeilingOrCumulatedAmount: Boolean,
        isUserPro: Boolean?
    ) {
        // As in the external flow, a null execution date is shown as the text NC. Save date and
        // save time are both derived from saveDateTime. The two boolean flags are passed through
        // as they come.
        view.showSummary(
                UnitTransferSummaryDisplayModel(
                        amount = currencyFormatter.formatNumber(
                            value = amount,
                            currencyCode = Currency.EURO.code,
                            decimalCount = DEFAULT_FRACTIONAL_DIGITS_COUNT,
                            maxDigits = Currency.EURO.decimalCount
                        ),
                        reason = reason,
                        saveDate = dateFormatter.formatSmallDateTime(saveDateTime),
                        saveTime = dateFormatter.formatShortHourFrench(saveDateTime),
                        executionDate = executionDate?.let { dateFormatter.formatSmallDate(it) } ?: "NC",
                        reference = reference,
                        shouldSecurityChecksBeVisible = exceedsCeilingOrCumulatedAmount,
                        shouldShowProIcon = isUserPro
                )
        )
    }

    companion object {
        /**
         * Passed as decimalCount for every internal amount, while maxDigits comes from
         * Currency.EURO.decimalCount, so changing this does not change that second argument.
         */
        private const val DEFAULT_FRACTIONAL_DIGITS_COUNT = 2
    }
}
