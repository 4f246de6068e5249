/*
 * Drives step1 of the email edit: it loads the solicitation state from EmailRepository, seeds the
 * shared InMemoryEmailData and shows the current address, and it records each new address the user
 * types. Both paths end with Step1CheckInteractor.refreshPresenter, so the format and save flags
 * follow the latest in-memory data. The load path displays the stored email, not one from the
 * result, so the load step must have filled it first.
 */
package fr.lorveto.fiabilisationemail.editemail.step1.interactor

import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.SolicitationResult
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData.ChangeType
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Presenter
import fr.lorveto.shared.exhaustive

class Step1Interactor(
    private val checkInteractor: Step1CheckInteractor,
    private val getUserEmailDataRepository: EmailRepository,
    private val inMemoryRepository: InMemoryEmailData,
    private val presenter: Step1Presenter
) {

    fun execute() {
        // NoEmail clears the shown address and NoResponse shows an error. Neither writes the
        // in-memory data or refreshes the flags.
        when (val result = getUserEmailDataRepository.solicitationState()) {
            is SolicitationResult.Success -> applyExistingEmail(result)
            is SolicitationResult.NoEmail -> presenter.clearEmail()
            is SolicitationResult.NoResponse -> presenter.showError()
        }.exhaustive
    }

    private fun applyExistingEmail(result: SolicitationResult.Success) {
        // Both fields get the same value, so hasStatusChanged starts false and turns true only
        // after solicitationStatus is changed elsewhere.
        inMemoryRepository.solicitationStatus = result.emailSolicitationStatus
        inMemoryRepository.previousStatus = result.emailSolicitationStatus
        // Set to MODIFICATION on every successful load, whatever changeType the load step chose.
        inMemoryRepository.lastChangeType = ChangeType.MODIFICATION
        presenter.showEmail(inMemoryRepository.email)
        checkInteractor.refreshPresenter()
    }

    /**
     * Overwrites the stored email before recomputing, so validation and the change check see the
     * new text.
     */
    fun saveNewEmail(email: String) {
        inMemoryRepository.email = email
        checkInteractor.refreshPresenter()
    }
}
