/*
 * Sends the selected simulation's reference for validation and routes the presenter by the
 * outcome. A validated result opens the project for the customer, while a rejection or a missing
 * customer id asks for the simulation to be refreshed.
 */
package fr.lorveto.personalloan.simulation.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.poka.infrastructure.SimulationViewPresenter
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationRequest
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository
import fr.lorveto.personalloan.simulation.repository.ValidationResult
import fr.lorveto.shared.exhaustive

class SimulationValidationInteractor (
    private val repository: ValidateSimulationRepository,
    private val presenter: SimulationViewPresenter,
    private val inMemory: LoanState
) {
    fun execute() {
        val customerId = inMemory.insuranceName
        if(customerId != null) {
            // Expects selectedSimulation to have been stored earlier, as the submit interactor
            // does after a valid simulation list.
            val request = JsonPersonalLoanValidateSimulationRequest(customerId, inMemory.selectedSimulation.referenceSimulation)
            when(val result = repository.requestValidation(request)) {
                is ValidationResult.Validated -> presenter.openProject(customerId)
                is ValidationResult.NotValidated -> presenter.refreshSimulation()
            }.exhaustive
        } else {
            presenter.refreshSimulation()
        }
    }
}
