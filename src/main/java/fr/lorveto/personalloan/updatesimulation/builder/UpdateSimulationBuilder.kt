/*
 * Builds the display model for the update-simulation screen from a selected
 * PersonalLoanSimulation, formatting duration, amount and monthly payment through Android string
 * resources and the currency formatter. buildUiModel first builds a default model with no duration
 * error. If the simulation's eligibility indicator marks it refused, it then copies that model
 * with the duration error on and a refused slider description. The private formatters only compose
 * resource strings and hold no state.
 */
package fr.lorveto.personalloan.updatesimulation.builder

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationViewModel
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class UpdateSimulationBuilder(
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
) {
    companion object {
        /**
         * Indicator value that buildUiModel treats as a refused simulation; every other value
         * counts as not refused.
         */
        private const val ELIGIBILITY_REFUSED = "003"
    }

    /**
     * Passes the duration as text into the durationFormat resource; for example, 24 becomes "24"
     * inside that format.
     */
    internal fun formatDuration(duration: Int): String {
        return resources.getString(AppResourceIds.durationFormat, duration.toString())
    }

    /**
     * Combines the formatted duration and monthly payment into the normal slider accessibility
     * text; the refused variant below passes the same arguments to a different resource.
     */
    private fun formatSimulationWithInsurance(selectedSimulation: PersonalLoanSimulation): String {
        return resources.getString(
            AppResourceIds.sliderContentDescription,
            formatDuration(selectedSimulation.projectDuration),
            formatMonthlyPayment(selectedSimulation.monthlyPaymentWithoutInsurance),
        )
    }

    /**
     * Currency-formats the amount first, then wraps it in the monthly-payment resource format.
     */
    private fun formatMonthlyPayment(monthlyPayment: BigDecimal): String {
        return resources.getString(AppResourceIds.monthlyPaymentFormat, currencyFormatter.formatCurrency(monthlyPayment))
    }

    private fun formatSimulationWithoutInsurance(selectedSimulation: PersonalLoanSimulation): String {
        return resources.getString(
            AppResourceIds.refusedSliderContentDescription,
            formatDuration(selectedSimulation.projectDuration),
            formatMonthlyPayment(selectedSimulation.monthlyPaymentWithoutInsurance),
        )
    }

    /**
     * The validity range may be null and is passed through unchanged; the slider steps are stored
     * as given.
     */
    internal fun buildUiModel(
        selectedSimulation: PersonalLoanSimulation,
        validityRange: IntRange?,
        sliderSteps: ArrayList<Int>,
    ): UpdateSimulationViewModel {
        // Amount error visibility follows the simulation's message: any non-empty
        // amountErrorMessage turns the flag on.
        return UpdateSimulationViewModel(
            durationValue = selectedSimulation.projectDuration,
            durationText = formatDuration(selectedSimulation.projectDuration),
            projectAmount = currencyFormatter.formatCurrency(
                selectedSimulation.projectAmount,
            ),
            monthlyPaymentAmount = selectedSimulation.monthlyPaymentWithoutInsurance,
            shouldShowDurationError = false,
            durationErrorMessage = selectedSimulation.durationErrorMessage,
            contentDescriptionForSlider = formatSimulationWithInsurance(selectedSimulation),
            shouldShowAmountError = selectedSimulation.amountErrorMessage.isNotEmpty(),
            amountErrorMessage = selectedSimulation.amountErrorMessage,
            durationValidityRange = validityRange,
            sliderSteps = sliderSteps,
        ).let {
            // Double negation: this branch runs only when the indicator equals the refused
            // constant, replacing the default no-error state and normal description via copy.
            if (!isNotRefused(selectedSimulation.loanEligibilityIndicator)) {
                it.copy(
                    shouldShowDurationError = true,
                    contentDescriptionForSlider = formatSimulationWithoutInsurance(selectedSimulation),
                )
            } else {
                it
            }
        }
    }

    private fun isNotRefused(eligibilityIndicator: String): Boolean {
        return eligibilityIndicator != ELIGIBILITY_REFUSED
    }

}
