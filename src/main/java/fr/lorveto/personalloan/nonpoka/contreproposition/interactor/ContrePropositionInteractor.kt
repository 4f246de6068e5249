/*
 * Drives the counter-proposal screen from the shared LoanState. loadRecap reads the stored amount,
 * duration and counter-proposal to show the recap. validateSimulation sends the counter-proposal's
 * simulation reference for validation. Both methods report missing state through
 * presenter.showError instead of throwing.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure.ContrePropositionPresenter
import fr.lorveto.personalloan.simulation.repository.JsonPersonalLoanValidateSimulationRequest
import fr.lorveto.personalloan.simulation.repository.ValidateSimulationRepository
import fr.lorveto.personalloan.simulation.repository.ValidationResult
import fr.lorveto.shared.exhaustive

class ContrePropositionInteractor(
    private val repository: ValidateSimulationRepository,
    private val presenter: ContrePropositionPresenter,
    private val inMemory: LoanState
) {

    fun validateSimulation() {
        // Validation needs both the counter-proposal and the chosen insurance name. If either is
        // null, the matching elvis branch shows the error and no request is sent.
        inMemory.personalLoanFinalProposalEntity.contreproposition?.let { proposal ->
            inMemory.insuranceName?.let { insuranceName ->
                val request = JsonPersonalLoanValidateSimulationRequest(
                    insuranceName,
                    proposal.referenceSimulation
                )
                when (repository.requestValidation(request)) {
                    is ValidationResult.Validated -> {
                        // isApproved is written back to the shared state only on a Validated
                        // result. A NotValidated result leaves it unchanged.
                        presenter.showSuccess()
                        inMemory.isApproved = true
                    }
                    is ValidationResult.NotValidated -> {
                        presenter.showError()
                    }
                }.exhaustive
            } ?: presenter.showError()
        } ?: presenter.showError()
    }

    fun loadRecap() {
        val projectDuration = inMemory.projectDuration
        // Duration, amount and counter-proposal must all be present. Whichever is null first ends
        // in a single showError call.
        if(projectDuration!=null) {
            inMemory.projectAmount?.let { projectAmount ->
                inMemory.personalLoanFinalProposalEntity.contreproposition?.let { contrP ->
                    presenter.showRecap(
                        projectAmount,
                        projectDuration.toInt(),
                        contrP
                    )
                } ?: presenter.showError()
            } ?: presenter.showError()
        } else {
            presenter.showError()
        }
    }
}
