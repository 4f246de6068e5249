/*
 * Saves the loan choices held in shared loan state, then signs, and reports one outcome to the
 * presenter. It reads three values from LoanState and calls the save repository. Only if the save
 * succeeds does it call the sign repository. A non-null sign result is written back into LoanState
 * as the process id. Every other path ends in showError.
 */
package fr.lorveto.personalloan.validation.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.validation.domain.PersonalLoanSaveChoicesRequest
import fr.lorveto.personalloan.validation.infrastructure.ValidationPresenter
import fr.lorveto.personalloan.validation.repository.SaveChoicesRepository
import fr.lorveto.personalloan.validation.repository.SaveChoicesResult
import fr.lorveto.personalloan.validation.repository.SignRepository

class SaveChoicesInteractor(
    private val saveChoicesRepository: SaveChoicesRepository,
    private val signRepository: SignRepository,
    private val inMemory: LoanState,
    private val presenter: ValidationPresenter
) {
    fun saveChoices() {
        val insuranceName = inMemory.insuranceName
        val simulationId = inMemory.selectedSimulationId
        val candidateDuration = inMemory.candidateDuration

        // If any of the three values is missing, the flow stops here and no network call is made.
        if (insuranceName == null || simulationId == null || candidateDuration == null) {
            presenter.showError()
        } else {
            val personalLoanSaveChoicesRequest = PersonalLoanSaveChoicesRequest(
                insuranceName,
                simulationId,
                candidateDuration.toInt()
            )

            when (saveChoicesRepository.save(personalLoanSaveChoicesRequest)) {
                is SaveChoicesResult.Success -> {
                    // Sign gets the same insurance name string. If sign fails after a successful
                    // save, the save is not undone.
                    val responseProcessStatus = signRepository.sign(insuranceName)

                    if (responseProcessStatus != null) {
                        // The id is stored before showSuccess, so anything that reacts to success
                        // can already read it.
                        inMemory.processId = responseProcessStatus
                        presenter.showSuccess()

                    } else presenter.showError()
                }
                is SaveChoicesResult.Failure -> presenter.showError()
            }
        }
    }
}
