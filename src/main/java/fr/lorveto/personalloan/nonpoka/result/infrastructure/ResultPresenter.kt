/*
 * Turns a PersonalLoanSimulation into a PersonalLoanNonPokaResultViewModel, chooses which result
 * screen the ResultView shows, and forwards user actions to the view's navigation. Duration and
 * rate formatting and the zero-fee test are delegated to ResourceFormatter, and texts come from
 * Android Resources. The eligible screen needs both the PERSONAL_LOAN_NON_POKA feature flag and a
 * matching eligibility indicator; in every other case the non-eligible screen is shown.
 */
package fr.lorveto.personalloan.nonpoka.result.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.R
import fr.lorveto.personalloan.common.infrastructure.ResourceFormatter
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

open class ResultPresenter(
        private val view: ResultView,
        private val builder: ResourceFormatter,
        private val resources: Resources,
        private val featureFlipper: FeatureFlipper
) {

    fun showResult(simulation: PersonalLoanSimulation) {
        // The base model always carries the non-eligible title and the contact button text, so the
        // fallback branch can pass it on unchanged.
        val viewModel =
                PersonalLoanNonPokaResultViewModel(
                        headerTitle = resources.getString(R.string.personal_loan_non_poka_result_no_eligible_title),
                        amount = simulation.projectAmount,
                        duration = builder.formatDuration(simulation.projectDuration),
                        monthlyPaymentWithoutInsurance = simulation.monthlyPaymentWithoutInsurance,
                        tnc = builder.formatRate(simulation.tnc),
                        taeg = builder.formatRate(simulation.taeg),
                        interestAmount = simulation.interestAmount,
                        shouldShowPromoOffer = simulation.isPromo,
                        isFreeOfAdministrativeFees = builder.isZeroFee(simulation.administrativeFees),
                        administrativeFees = simulation.administrativeFees,
                        globalAmount = simulation.globalAmount,
                        continueButtonTitle = resources.getString(R.string.personal_loan_non_poka_simulation_result_contact_button)
                )
        // Both conditions must hold, so with the flag off even a matching indicator gives the
        // non-eligible screen. The indicator is compared as an exact string with
        // INDICATOR_EFIN_OK, so a null or differently padded value falls to the else branch.
        if (featureFlipper.isEnabled(FeatureFlag.PERSONAL_LOAN_NON_POKA) &&
                simulation.loanEligibilityIndicator == INDICATOR_EFIN_OK) {
            // Only the header title and the continue button text differ between the two screens,
            // and copy keeps every numeric field as it is.
            view.showEligibleResult(
                    viewModel.copy(
                            headerTitle =
                            resources.getString(
                                    R.string.personal_loan_non_poka_simulation_result_title
                            ),
                            continueButtonTitle =
                            resources.getString(
                                    R.string.personal_loan_non_poka_simulation_result_continue_button
                            )
                    )
            )
        } else {
            view.showNoEligibleResult(viewModel)
        }
    }

    fun onBack() {
        view.navigateBack()
    }

    /**
     * Continue leads to the contact screen whichever result was shown, while help goes back to the
     * simulation.
     */
    fun onContinue() {
        view.showContactScreen()
    }

    fun onHelp() {
        view.navigateToSimulation()
    }

    fun onClose() {
        view.close()
    }

    companion object {
        private const val INDICATOR_EFIN_OK = "001"
    }
}
