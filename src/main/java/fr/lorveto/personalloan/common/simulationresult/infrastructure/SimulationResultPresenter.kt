/*
 * Receives a PersonalLoanSimulation and has SimulationResultBuilder map it to a view model. It
 * then forwards that model to the SimulationResultView method for its subtype. The remaining
 * methods pass the loading, content and error states straight to the view.
 */
package fr.lorveto.personalloan.common.simulationresult.infrastructure

import fr.lorveto.personalloan.common.simulationresult.builder.SimulationResultBuilder
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation

class SimulationResultPresenter(private val view: SimulationResultView,
                                private val builder: SimulationResultBuilder) {

    fun presentSimulation(simulation: PersonalLoanSimulation) {
        try {
            val result = builder.buildResult(simulation)
            // This when is a statement, so a subtype not listed here would reach no view method.
            // Note that the reduce-amount model goes to showConditionalResult and the
            // increase-amount model goes to showNotEligibleResult.
            when (result) {
                is SimulationResult.SimulationEligibleViewModel -> view.showEligibleResult(
                    result
                )
                is SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel -> view.showRejectedResult(
                    result
                )
                is SimulationResult.SimulationNotEligibleReduceAmountViewModel -> view.showConditionalResult(
                    result
                )
                is SimulationResult.SimulationNotEligibleIncreaseAmountViewModel -> view.showNotEligibleResult(
                    result
                )
            }
        } catch (exception: IllegalStateException) {
            // Only IllegalStateException is caught, which buildResult throws for unknown indicator
            // or message codes. Any other exception reaches the caller.
            view.showError()
        }
    }

    fun showLoading() = view.showLoading()

    fun hideLoading() = view.hideLoading()

    fun showContent() = view.showContent()

    fun showError() = view.showError()
}
