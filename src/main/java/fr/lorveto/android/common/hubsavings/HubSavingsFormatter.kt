/*
 * Turns an account's balance and its type's maximum into labels and a fill ratio for the savings
 * bar. toCustomBarDisplayModel computes the ratio. formatMaxAmountText then picks the normal or
 * exceeded wording from that ratio, and the percent formatter renders the same ratio as a label.
 */
package fr.lorveto.android.common.hubsavings

import android.content.res.Resources

import fr.lorveto.android.common.R
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsSpecificationInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.account.RawAccount

import java.math.BigDecimal
import java.math.RoundingMode

class HubSavingsFormatter(
        private val percentageFormatter: PercentFormatter,
        private val currencyFormatter: CurrencyFormatter,
        private val resources: Resources
) {

    companion object {
        private const val SEGMENT_COUNT = 8
    }

    fun formatMaxAmountText(maxAmount: BigDecimal, percentAccount: BigDecimal): String {
        return if (percentAccount <= BigDecimal.ONE) {
            resources.getString(R.string.hubsavings_maximum_amount, currencyFormatter.formatCurrency(maxAmount))
        } else {
            resources.getString(R.string.hubsavings_maximum_amount_exceeded, currencyFormatter.formatCurrency(maxAmount))
        }
    }

    fun toCustomBarDisplayModel(rawAccount: RawAccount): SavingCustomBarDisplayModel? {
        // Types with no threshold get no bar model. A threshold of 0 makes the division below
        // throw ArithmeticException.
        val maxAmountInt: Int? = HubSavingsSpecificationInteractor.getThresholds()[rawAccount.typeCode]
        maxAmountInt?.let {
            val maxAmount: BigDecimal? = BigDecimal.valueOf(maxAmountInt.toLong())
            maxAmount?.let {
                // The result keeps four decimals rounded up, so any overshoot counts. For example,
                // 22950.01 over 22950 gives 1.0001, which selects the exceeded wording.
                val percentAccount = rawAccount.currentBalance.divide(maxAmount, 4, RoundingMode.UP)
                val maxAmountString = formatMaxAmountText(maxAmount, percentAccount)
                val percentString = percentageFormatter.formatRawPercent(percentAccount)
                return SavingCustomBarDisplayModel(maxAmountString, percentString, percentAccount.toFloat())
            }
        }
        return null
    }

}
