/*
 * Decides what the new-code screen shows. requestNewCode sends the stored previous email as the
 * address id and maps the resulting state to a presenter call. handleSessionStep picks a contact
 * number from the application name and, failing that, the session segment. Neither keeps state,
 * and the request blocks the calling thread until the repository returns.
 */
package fr.lorveto.fiabilisationemail.newcode.interactor

import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodePresenter
import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeRepository
import fr.lorveto.fiabilisationemail.newcode.repository.NewCodeState
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.session.SessionStore

class NewCodeInteractor(
    private val inMemoryRepository: InMemoryEmailData,
    private val sessionRepository: SessionStore,
    private val applicationName: ApplicationName,
    private val repository: NewCodeRepository,
    private val presenter: NewCodePresenter
) {

    fun requestNewCode() {
        val response = repository.requestNewCodeState(inMemoryRepository.previousEmail)
        // Using the when as an expression through exhaustive makes the compiler demand a branch
        // for every NewCodeState.
        when (response) {
            NewCodeState.CodeSent -> presenter.showCodeSent()
            NewCodeState.AttemptLimitReached -> presenter.showAttemptLimitReached()
            NewCodeState.Failure -> presenter.showRetryLater()
        }.exhaustive
    }

    fun handleSessionStep() {
        // The application-name check takes precedence over any session segment.
        if (applicationName.value == ApplicationName.HELLOBANK.value) {
            presenter.showHelloBankNumber()
        } else {
            when (sessionRepository.segment) {
                ProfileType.PART -> presenter.showPartPriorityNumber()
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> presenter.showBpfNumber()
                else -> {
                    // Other profiles have no dedicated number to show
                }
            }
        }
    }
}
