/*
 * Turns BigDecimal amounts into AmountDisplayModel pairs. The displayed text comes from
 * CurrencyFormatter under one of several zero, sign or rounding policies. The accessibility text
 * always comes from formatDecimalText, which fills a whole-amount or decimal-amount string
 * resource. Each method builds its model in one call, and the class holds no state beyond its two
 * injected collaborators.
 */
package fr.lorveto.shared.android.ui.view

import android.content.res.Resources
import androidx.annotation.StringRes
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import java.math.BigDecimal
import java.math.RoundingMode

class AmountFormatter(
    val currencyFormatter: CurrencyFormatter,
    val resources: Resources
) {

    fun formatAmount(amount: BigDecimal): AmountDisplayModel {
        return AmountDisplayModel(
            displayedAmount = currencyFormatter.formatCurrency(amount),
            accessibilityAmount = formatDecimalText(amount),
        )
    }

    /**
     * For a zero amount, the displayed side passes null to the currency formatter, while the
     * accessibility side still reads the zero.
     */
    fun formatAmountNoZero(amount: BigDecimal): AmountDisplayModel {
        return AmountDisplayModel(
            displayedAmount = currencyFormatter.formatCurrency(amount.nullIfZero()),
            accessibilityAmount = formatDecimalText(amount),
        )
    }

    fun formatAmountOrZero(amount: BigDecimal): AmountDisplayModel {
        return AmountDisplayModel(
            displayedAmount = if (amount.compareTo(BigDecimal.ZERO) == 0) {
                resources.getString(StringResources.zeroAmount)
            } else {
                currencyFormatter.formatCurrency(amount)
            },
            accessibilityAmount = formatDecimalText(amount),
        )
    }

    fun formatAmountCompact(amount: BigDecimal): AmountDisplayModel {
        return AmountDisplayModel(
            displayedAmount = currencyFormatter.formatSigned(amount),
            accessibilityAmount = formatDecimalText(amount),
        )
    }

    fun formatAmountFloored(amount: BigDecimal): AmountDisplayModel {
        // The display uses a copy of the default currency with zero decimals. The accessibility
        // text is floored to scale 0, so 12.99 is read as 12 and -12.5 as -13.
        val flooredCurrency = BnppCurrency.DEFAULT.copy(decimalCount = 0)
        return AmountDisplayModel(
            displayedAmount = currencyFormatter.formatTransferAmount(amount, flooredCurrency),
            accessibilityAmount = formatDecimalText(amount.setScale(0, RoundingMode.FLOOR))
        )
    }

    fun formatAmountWithResource(
        @StringRes resId: Int,
        amount: BigDecimal
    ): AmountDisplayModel {
        return AmountDisplayModel(
            displayedAmount = resources.getString(
                resId,
                currencyFormatter.formatCurrency(amount.nullIfZero()),
            ),
            accessibilityAmount = resources.getString(
                resId,
                formatDecimalText(amount),
            ),
        )
    }

    fun formatDecimalText(amount: BigDecimal): String {
        // A scale-0 amount fills the whole-amount resource, and intValueExact throws
        // ArithmeticException beyond the Int range. Any other scale fills the decimal resource
        // with the integer part and the cents. So 12.34 gives 12 and 34, and -12.34 gives -12 and
        // 34, because toCents drops the sign.
        return if (amount.scale() == 0) {
            resources.getString(StringResources.wholeAmount, amount.intValueExact())
        } else {
            resources.getString(
                StringResources.decimalAmount,
                amount.toInt(),
                amount.remainder(BigDecimal.ONE).toCents()
            )
        }
    }

    fun BigDecimal.toCents(): Int {
        // Cents are floored, so 0.349 gives 34.
        return multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.FLOOR).abs().intValueExact()
    }

    fun BigDecimal.nullIfZero(): BigDecimal? = if (this == BigDecimal.ZERO) null else this
}
