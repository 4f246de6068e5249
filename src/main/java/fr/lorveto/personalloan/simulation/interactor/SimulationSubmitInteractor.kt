/*
 * Requests loan simulations for the customer held in the shared loan state and stores them only
 * when SimulationListValidator accepts the list. The customer id and project amount must both be
 * set first. If either is missing, the repository fails, or the list is invalid, the presenter
 * shows an error and the state is left unchanged. On success, the recommended simulation becomes
 * the selected one before the next step is shown.
 */
package fr.lorveto.personalloan.simulation.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.simulation.infrastructure.SimulationViewPresenter
import fr.lorveto.personalloan.simulation.repository.PersonalLoanSimulationRequest
import fr.lorveto.personalloan.simulation.repository.SimulationRepository
import fr.lorveto.personalloan.simulation.repository.SimulationResult

class SimulationSubmitInteractor(
    private val repository: SimulationRepository,
    private val inMemory: LoanState,
    private val errorDelegateInteractor: SimulationListValidator,
    private val presenter: SimulationViewPresenter
) {
    fun execute() {
        val customerId = inMemory.insuranceName
        val immutableAmount = inMemory.projectAmount
        if(customerId == null || immutableAmount == null) {
            presenter.showError()
            return
        }

        val simulationRequest = PersonalLoanSimulationRequest(customerId, immutableAmount)
        when(val result = repository.requestSimulation(simulationRequest)) {
            is SimulationResult.Success -> {
                if(errorDelegateInteractor.isValid(result.simulations)) {
                    inMemory.simulations = result.simulations
                    // This cannot throw NoSuchElementException, because isValid has just required
                    // exactly one recommended entry.
                    val defaultSelectedSimulation = result.simulations.first { it.isRecommendedSimulation }
                    inMemory.selectedSimulation = defaultSelectedSimulation
                    presenter.showNextStep()
                } else {
                    presenter.showError()
                }
            }
            is SimulationResult.Failure -> {
                presenter.showError()
            }
        }
    }
}
