/*
 * Feeds a PersonalLoanSimulation into SimulationResultInteractor through the shared LoanState and
 * reads what SimulationResultPresenter sends to a recording view. SimulationResultBuilder formats
 * with real resources. showSimulationResult picks one result screen from the simulation's
 * indicator and message id. navigate picks a destination from the PERSONAL_LOAN_MULTI flag and the
 * selected offer. The view's loading and content callbacks are logged under the navigation labels
 * the second test expects.
 */
package fr.lorveto.personalloan.common.simulationresult

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.common.infrastructure.ResourceFormatter
import fr.lorveto.personalloan.common.simulationresult.builder.SimulationResultBuilder
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResult
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultPresenter
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultView
import fr.lorveto.personalloan.common.simulationresult.interactor.SimulationResultInteractor
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Personal loan (pre-approved): the chosen simulation's result, by the bank's eligibility, and where Continue leads by the offer. */
@RunWith(RobolectricTestRunner::class)
class PersonalLoanSimulationResultTest {

    private val shown = mutableListOf<String>()
    private val state = LoanState()
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), sessionOf(ProfileType.PART))

    /**
     * One line per result: amount, duration, tnc, taeg, whether fees are zero and whether the
     * message shows.
     */
    private fun line(kind: String, it: SimulationResult) =
        "$kind ${it.amount} ${it.duration} ${it.tnc} ${it.taeg} fees-free=${it.isFreeOfAdministrativeFees} message=${it.shouldShowErrorMessage}"

    /**
     * hideLoading, showContent and showLoading log navigation labels, not loading states, because
     * navigate reports its destination through them.
     */
    private val result = SimulationResultInteractor(state, SimulationResultPresenter(object : SimulationResultView {
        override fun hideLoading() { shown += "loan choice" }
        override fun showContent() { shown += "multi-loan journey" }
        override fun showLoading() { shown += "explain" }
        override fun showError() { shown += "error" }
        override fun showEligibleResult(viewModel: SimulationResult.SimulationEligibleViewModel) { shown += line("eligible", viewModel) }
        override fun showRejectedResult(viewModel: SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel) { shown += line("limit", viewModel) }
        override fun showConditionalResult(viewModel: SimulationResult.SimulationNotEligibleReduceAmountViewModel) {
            shown += line("reduce", viewModel) + " " + viewModel.message
        }
        override fun showNotEligibleResult(viewModel: SimulationResult.SimulationNotEligibleIncreaseAmountViewModel) {
            shown += line("increase", viewModel) + " " + viewModel.message
        }
    }, SimulationResultBuilder(ResourceFormatter(RuntimeEnvironment.getApplication().resources))), flipper)

    /**
     * Sets a simulation of 15000 over 48 months with tnc 4.271 and taeg 4.35; only the indicator,
     * message id and fees vary. 'Réduisez le montant' is the text the reduce and increase screens
     * print as their message.
     */
    private fun show(indicator: String, idMessage: String = "", fees: String = "0.00") {
        state.selectedSimulation = PersonalLoanSimulation("S48", BigDecimal(15000), 48, BigDecimal("340.12"), BigDecimal("4.271"),
            BigDecimal("4.35"), BigDecimal("1325.76"), BigDecimal(fees), BigDecimal("16325.76"), indicator, false, true,
            "Réduisez le montant", idMessage, "", "")
        // The interactor gets the selection only through the state, so the state is filled before
        // this call.
        result.showSimulationResult()
    }

    @Test
    fun `the simulation shows as eligible, at its limit, or asking for a smaller or larger amount, and an unknown answer is an error`() {
        // Indicator 001 is the eligible result; fees of 0.00 give fees-free=true.
        show("001")
        // 002 is the limit-reached result; fees of 90 turn fees-free false.
        show("002", fees = "90")
        // With 003 the message id decides: 101 asks to reduce and 102 to increase; 103 is an
        // error, and so is indicator 004.
        show("003", "101")
        show("003", "102")
        show("003", "103")
        show("004")

        // tnc 4.271 prints as 4,28 %, rounded upward at two decimals, taeg 4.35 as 4,35 %, the
        // duration as '48 mois' and the amount unformatted; only the two 003 screens show the
        // message.
        assertEquals(listOf(
            "eligible 15000 48 mois 4,28 % 4,35 % fees-free=true message=false",
            "limit 15000 48 mois 4,28 % 4,35 % fees-free=false message=false",
            "reduce 15000 48 mois 4,28 % 4,35 % fees-free=true message=true Réduisez le montant",
            "increase 15000 48 mois 4,28 % 4,35 % fees-free=true message=true Réduisez le montant",
            "error", "error"), shown)
    }

    @Test
    fun `continue explains the loan, or with several offers leads by the offer kind, and without an offer is an error`() {
        // The flag is still at its default here, and Continue leads to the explanation.
        result.navigate()
        flipper.setFeatureState(FeatureFlag.PERSONAL_LOAN_MULTI, 1)
        listOf("I", "C", "M", "X", null).forEach { state.selectedOffer = it; result.navigate() }

        assertEquals(listOf("explain", "explain", "loan choice", "multi-loan journey", "error"), shown)
    }
}
