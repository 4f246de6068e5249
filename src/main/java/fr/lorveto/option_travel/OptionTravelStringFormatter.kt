/*
 * Builds localized display strings for travel option fees and effective dates from Android
 * resources. Amounts go through the shared CurrencyFormatter and dates are shown relative to the
 * current day when possible.
 */
package fr.lorveto.option_travel

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.math.BigDecimal

class OptionTravelStringFormatter(
        private val resources: Resources,
        private val currencyFormatter: CurrencyFormatter
) {

    /**
     * Uses compareTo instead of equals so a zero of any scale, such as 0.00, still counts as free;
     * any period containing "month" is labelled per month and every other value, including an
     * empty one, per year.
     */
    fun formatAmount(amount: BigDecimal, period: String): String =
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                resources.getString(R.string.option_travel_free)
            } else {
                resources.getString(R.string.option_travel_fee_amount,
                        currencyFormatter.formatDecimals(amount),
                        resources.getString(if (period.contains("month")) R.string.option_travel_per_month else R.string.option_travel_per_year))
            }

    /**
     * Each branch calls LocalDate.now() on the system clock, so a date equal to today gives the
     * "today" text, today plus one gives "tomorrow", and any other date, past or future, is
     * formatted as for example "05/03/2024".
     */
    private fun formatEffectiveDate(effectiveDate: LocalDate): String =
            when (effectiveDate) {
                LocalDate.now() -> resources.getString(R.string.option_travel_effective_date_today)
                LocalDate.now().plusDays(1) -> resources.getString(R.string.option_travel_effective_date_tomorrow)
                else -> resources.getString(R.string.option_travel_effective_date_on, effectiveDate.format(DateTimeFormatter.ofPattern(DATE_FORMAT_PATTERN)))
            }

    /**
     * The resource passed in must take one format argument, which receives the relative date text.
     */
    fun formatMessage(effectiveDate: LocalDate, messageResId: Int): String =
            resources.getString(messageResId, formatEffectiveDate(effectiveDate))

    companion object {

        // Day, month and four-digit year, matching the French-style date order.
        private const val DATE_FORMAT_PATTERN = "dd/MM/yyyy"
    }
}
