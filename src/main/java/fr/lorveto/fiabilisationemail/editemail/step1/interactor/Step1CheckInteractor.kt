/*
 * Recomputes the two derived flags of step1, format validity and save availability, from the
 * current InMemoryEmailData and pushes both to the presenter. It reads email, comment, signCode,
 * solicitationStatus and previousStatus, so the load step and Step1Interactor must set those
 * first. It keeps no state of its own.
 */
package fr.lorveto.fiabilisationemail.editemail.step1.interactor

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.step1.infrastructure.Step1Presenter

class Step1CheckInteractor(
    private val inMemoryRepository: InMemoryEmailData,
    private val presenter: Step1Presenter
) {

    fun refreshPresenter() {
        val isValid = isEmailValid()
        presenter.showEmailFormat(isValid)
        // Saving needs a valid address first. Because && short-circuits, isSaveEnabled is not
        // evaluated when the format check fails.
        presenter.setSaveEnabled(isValid && isSaveEnabled())
    }

    /**
     * When signCode is not ACTIVEE, saving is allowed. When it is ACTIVEE, something must differ:
     * with email equal to comment and status equal to previousStatus the result is false and
     * saving stays off.
     */
    private fun isSaveEnabled() =
        inMemoryRepository.signCode != EmailActivationStatus.ACTIVEE || (isEmailChanged() || hasStatusChanged())

    private fun isEmailChanged() = inMemoryRepository.email != inMemoryRepository.comment

    private fun isEmailValid() =
        inMemoryRepository.email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}".toRegex())

    /**
     * Step1Interactor writes previousStatus together with solicitationStatus, so the two differ
     * only after something else changes solicitationStatus.
     */
    private fun hasStatusChanged() =
        inMemoryRepository.solicitationStatus != inMemoryRepository.previousStatus

    companion object
}
