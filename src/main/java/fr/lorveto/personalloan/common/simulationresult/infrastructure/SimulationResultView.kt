/*
 * Declares what a simulation result screen must implement: loading, content and error toggles,
 * plus one display method for each view model subtype that SimulationResultPresenter dispatches
 * to.
 */
package fr.lorveto.personalloan.common.simulationresult.infrastructure

interface SimulationResultView {
    fun hideLoading()
    fun showContent()
    fun showLoading()
    fun showError()
    fun showEligibleResult(viewModel: SimulationResult.SimulationEligibleViewModel)
    fun showRejectedResult(viewModel: SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel)
    fun showConditionalResult(viewModel: SimulationResult.SimulationNotEligibleReduceAmountViewModel)
    fun showNotEligibleResult(viewModel: SimulationResult.SimulationNotEligibleIncreaseAmountViewModel)
}
