/*
 * Runs a loan simulation from the values held in the shared LoanState and routes the screen on the
 * outcome. submitSimulation reads the insurance name, amount and duration, builds a request and
 * calls the repository synchronously. A Success is stored back into the state and shown. A missing
 * value or a Failure closes the screen. showResultByType picks a navigation action from the stored
 * selected offer, but only while the PERSONAL_LOAN_MULTI flag is on.
 */
package fr.lorveto.personalloan.nonpoka.result.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.result.infrastructure.ResultPresenter
import fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationRepository
import fr.lorveto.personalloan.nonpoka.result.repository.NonPokaSimulationResult
import fr.lorveto.personalloan.nonpoka.result.repository.PersonalLoanNonPokaSimulationRequest
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class NonPokaResultInteractor(
    private val inMemoryStore: LoanState,
    private val repository: NonPokaSimulationRepository,
    private val presenter: ResultPresenter,
    private val featureFlipper: FeatureFlipper
) {

    fun submitSimulation() {
        // If any of the three required values is null, the screen is closed and the method returns
        // before any request is built or sent.
        val insuranceName = inMemoryStore.insuranceName ?: run {
            presenter.onClose()
            return
        }
        val projectAmount = inMemoryStore.projectAmount ?: run {
            presenter.onClose()
            return
        }
        val projectDuration = inMemoryStore.projectDuration ?: run {
            presenter.onClose()
            return
        }

        val request = PersonalLoanNonPokaSimulationRequest(
            projectId = insuranceName,
            amount = projectAmount,
            duration = projectDuration.toInt(),
        )

        when (val result = repository.simulate(request)) {
            is NonPokaSimulationResult.Success -> {
                // The simulation is written into the shared state as well as shown, so the state
                // and the screen hold the same result.
                inMemoryStore.selectedSimulation = result.simulation
                presenter.showResult(result.simulation)
            }
            NonPokaSimulationResult.Failure -> presenter.onClose()
        }
    }

    fun showResultByType() {
        if (featureFlipper.isEnabled(FeatureFlag.PERSONAL_LOAN_MULTI)) {
            // With the flag on, "C" continues, "I" goes back, "M" opens help and null closes. Any
            // other non-null string matches no branch, so nothing happens. With the flag off the
            // result is always onBack.
            when (inMemoryStore.selectedOffer) {
                "C" -> presenter.onContinue()
                "I" -> presenter.onBack()
                "M" -> presenter.onHelp()
                null -> presenter.onClose()
            }
        } else presenter.onBack()
    }


}
