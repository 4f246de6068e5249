/*
 * Turns loan limits and a candidate selection into display text for an AmountView. Amount bounds
 * go through the currency formatter, and duration bounds are written as plain integers. Each pair
 * is then substituted, minimum first, into a string resource and passed to the matching view
 * method. showSelection passes on only the values that fall inside their bounds and sends null for
 * the rest. setNextEnabled relays the flag unchanged.
 */
package fr.lorveto.personalloan.nonpoka.amount.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.nonpoka.amount.interactor.Interval
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal

class AmountPresenter(
        val view: AmountView,
        val currencyFormatter: CurrencyFormatter,
        val resources: Resources
) {

    /**
     * Formats with the default currency code, passing 0 for both trailing arguments of
     * formatNumber.
     */
    private fun formatAmount(amount: BigDecimal) = currencyFormatter.formatNumber(amount, BnppCurrency.DEFAULT.code, 0, 0)

    fun showAmountError(amountInterval: Interval<BigDecimal>) {
        // The resource string receives the formatted minimum and maximum, in that order, as its
        // two format arguments.
        view.showAmountError(resources.getString(AppResourceIds.nonPokaAmountError).format(
                formatAmount(amountInterval.min),
                formatAmount(amountInterval.max)
        ))
    }

    fun showAmountHelper(amountInterval: Interval<BigDecimal>) {
        view.showAmountHelper(resources.getString(AppResourceIds.nonPokaAmountHelper).format(
                formatAmount(amountInterval.min),
                formatAmount(amountInterval.max)
        ))
    }

    /**
     * Durations are not localised: bounds of 12 and 84 become "12" and "84".
     */
    fun showDurationError(durationInterval: Interval<Int>) {
        view.showDurationError(resources.getString(AppResourceIds.nonPokaDurationError).format(
                durationInterval.min.toString(),
                durationInterval.max.toString()
        ))
    }

    fun showDurationHelper(durationInterval: Interval<Int>) {
        view.showDurationHelper(resources.getString(AppResourceIds.nonPokaDurationHelper).format(
                durationInterval.min.toString(),
                durationInterval.max.toString()
        ))
    }

    fun setNextEnabled(enabled: Boolean) {
        view.setNextEnabled(enabled)
    }

    fun showSelection(
            amount: BigDecimal?,
            minimalAmount: BigDecimal,
            maximalAmount: BigDecimal,
            duration: Int?,
            minimalDuration: Int,
            maximalDuration: Int
    ) {
        // Both bounds are inclusive and compared by value. With limits 1000..30000, an amount of
        // 1000 is sent as "1000", while 999 or null is sent as null, so the view shows no
        // prefilled value for that field.
        view.showSelection(
                amount = if (amount != null && amount >= minimalAmount && amount <= maximalAmount) amount.toString() else null,
                duration = if (duration != null && duration >= minimalDuration && duration <= maximalDuration) duration.toString() else null
        )
    }
}
