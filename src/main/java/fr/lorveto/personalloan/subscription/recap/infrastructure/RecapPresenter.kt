/*
 * Turns loan data into display models for RecapPresenterView: amounts pass through as BigDecimal,
 * while rates and the project duration become strings through Android resource formats. Rates are
 * printed with two decimals and a comma separator, and zero charges become the free label instead
 * of a formatted amount. Each show method builds its model and makes a single view call, keeping
 * no state between calls.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal
import fr.lorveto.shared.android.ui.view.AmountDisplayModel
import fr.lorveto.shared.android.ui.view.AmountFormatter
import java.math.BigDecimal

class RecapPresenter(
    private val resources: Resources,
    private val view: RecapPresenterView,
    private val transformer: AmountFormatter
) {
    // Zero charges show the "free" label in place of both amount parts
    private fun formatCharges(chargesAmount: BigDecimal) = when {
        // Uses compareTo rather than equals, since BigDecimal equals also compares scale: 0.00
        // would fail equals yet counts as zero here.
        chargesAmount.compareTo(BigDecimal.ZERO) == 0 -> {
            resources.getString(AppResourceIds.chargesFreeLabel).let { str ->
                AmountDisplayModel(displayedAmount = str, accessibilityAmount = str)
            }
        }
        else -> transformer.formatAmount(chargesAmount)
    }

    fun showInsuranceDetails(
        insuranceLabel: String,
        insuranceTotalAmount: BigDecimal,
        taea: BigDecimal
    ) {
        // The rate is rounded to two decimals and any dot turned into a comma, e.g. 3.456 gives
        // "3,46", which is then placed into the percentage format.
        view.showInsuranceDetails(
            PersonalLoanInsuranceDetailsDisplayModel(
                insuranceLabel = insuranceLabel,
                insuranceGlobalAmount = insuranceTotalAmount,
                globalTaea = resources.getString(
                    AppResourceIds.percentageFormat,
                    String.format("%.2f", taea).replace(".", ",")
                )
            )
        )
    }

    fun showInsuranceMonthlyCost(insuranceLabel: String) {
        view.showInsuranceMonthlyCost(
            insuranceLabel,
            resources.getString(AppResourceIds.insuranceMonthlyCostLabel)
        )
    }

    fun showError() {
        view.showError()
    }

    fun showFinalProposal(projectType: String, finalProposal: PersonalLoanProposal) {
        val projectAmount = finalProposal.projectAmount
        // The duration is inserted as its toString value into the duration format string.
        val projectDuration =
            resources.getString(AppResourceIds.projectDurationFormat, finalProposal.projectDuration.toString())
        val monthlyPaymentWithoutInsurance = finalProposal.monthlyPaymentWithoutInsurance
        // tnc and taeg follow the same two-decimal, comma rule as the insurance rate.
        val termsAndConditions = resources.getString(
            AppResourceIds.percentageFormat,
            String.format("%.2f", finalProposal.tnc).replace(".", ",")
        )
        val taeg = resources.getString(
            AppResourceIds.percentageFormat,
            String.format("%.2f", finalProposal.taeg).replace(".", ",")
        )
        val monthlyPaymentWithInsurance = finalProposal.monthlyPaymentWithInsurance
        val amountDue = finalProposal.amountDue
        val interestsAmount = finalProposal.interestsAmount
        // A zero charge of any scale shows the free label in both the displayed and the
        // accessibility text.
        val chargesAmount = formatCharges(finalProposal.chargesAmount)

        view.showFinalProposal(
            PersonalLoanFinalProposalDisplayModel(
                projectType = projectType,
                projectAmount = projectAmount,
                projectDuration = projectDuration,
                monthlyPaymentWithoutInsurance = monthlyPaymentWithoutInsurance,
                tnc = termsAndConditions,
                taeg = taeg,
                monthlyPaymentWithInsurance = monthlyPaymentWithInsurance,
                amountDue = amountDue,
                interestsAmount = interestsAmount,
                chargesAmount = chargesAmount
            )
        )
    }
}
