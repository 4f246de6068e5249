/*
 * Turns the shared LoanState into presenter calls. navigate picks a screen state from the
 * selectedOffer code only when the multi-offer flag is on. showSimulationResult passes the stored
 * simulation straight through. EligibilityCheckService writes selectedOffer from the eligibility
 * response.
 */
package fr.lorveto.personalloan.common.simulationresult.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class SimulationResultInteractor(
    val inMemory: LoanState,
    val presenter: SimulationResultPresenter,
    val featureFlipper: FeatureFlipper
) {

    fun navigate() {
        if (featureFlipper.isEnabled(FeatureFlag.PERSONAL_LOAN_MULTI)) {
            // A null offer shows an error, and an unrecognized code such as "X" leaves the screen
            // unchanged.
            inMemory.selectedOffer?.let {
                when (it) {
                    "M" -> presenter.showContent()
                    "I" -> presenter.showLoading()
                    "C" -> presenter.hideLoading()
                    else -> {}
                }
            } ?: presenter.showError()
        } else {
            presenter.showLoading()
        }
    }

    fun showSimulationResult() {
        presenter.presentSimulation(inMemory.selectedSimulation)
    }
}
