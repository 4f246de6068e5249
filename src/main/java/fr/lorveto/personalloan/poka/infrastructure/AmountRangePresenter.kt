/*
 * Formats the loan amount limits into the texts of the amount screen and relays the interactor's
 * validation outcomes to the AmountView. presentAmountRange floors both bounds through
 * AmountFormatter and builds a visible and an accessibility version of each message. It prefills
 * the field only with an amount inside the limits. The three remaining methods each map one
 * interactor result onto one view call.
 */
package fr.lorveto.personalloan.poka.infrastructure

import android.content.res.Resources

import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.shared.android.ui.view.AmountFormatter

import java.math.BigDecimal

class AmountRangePresenter(private val view: AmountView,
                     private val resources: Resources,
                     private val transformer: AmountFormatter) {

    fun presentAmountRange(minimalAmount: BigDecimal,
                           maximalAmount: BigDecimal,
                           amount: BigDecimal?) {
        val min = transformer.formatAmountFloored(minimalAmount)
        val max = transformer.formatAmountFloored(maximalAmount)
        // Only an amount within the allowed range is prefilled.
        val defaultAmount =
                if (amount != null && amount in minimalAmount..maximalAmount) {
                    // toString keeps the BigDecimal's scale, so 1500.00 is prefilled as "1500.00".
                    amount.toString()
                } else {
                    null
                }

        view.showAmountRange(PersonalLoanAmountRangeDisplayModel(
                amount = defaultAmount,
                amountRange = resources.getString(AppResourceIds.poka_amount_range, min.displayedAmount, max.displayedAmount),
                amountRangeAccessibility = resources.getString(AppResourceIds.poka_amount_range, min.accessibilityAmount, max.accessibilityAmount),
                amountHintMessage = java.lang.String.format(resources.getString(AppResourceIds.poka_amount_hint), min.displayedAmount, max.displayedAmount),
                amountHintMessageAccessibility = java.lang.String.format(resources.getString(AppResourceIds.poka_amount_hint), min.accessibilityAmount, max.accessibilityAmount)
        ))
    }

    fun onAmountValid() {
        view.enableNext()
    }

    fun onAmountInvalid() {
        view.disableNext()
    }

    fun onNextStep() {
        view.goToNextStep()
    }
}
