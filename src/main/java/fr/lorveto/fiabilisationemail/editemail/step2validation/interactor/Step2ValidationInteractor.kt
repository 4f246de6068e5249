/*
 * Runs one code check. It reads the signature from the in-memory email data, sends it with the
 * typed code to the repository, and turns the single result into exactly one presenter call. The
 * repository call is made directly, so it blocks the calling thread until the answer or an
 * exception arrives. Exceptions other than the ones the repository turns into NetworkError are not
 * caught here.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation.interactor

import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationPresenter
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationActivationCodeRepository
import fr.lorveto.fiabilisationemail.editemail.step2validation.repository.EmailVerificationResult
import fr.lorveto.shared.exhaustive

class Step2ValidationInteractor internal constructor(
    private val repository: EmailVerificationActivationCodeRepository,
    private val presenter: Step2ValidationPresenter,
    private val emailInformationRepository: EmailInformationRepository,
    private val inMemoryRepository: InMemoryEmailData
    )
{
    fun validateCode(code: String) {
        // The stored signature serves as the address id of the request. Using the when as a value
        // makes the compiler require a branch for every result subtype.
        when (val result = repository.verifyActivationCode(inMemoryRepository.signature, code)) {
            EmailVerificationResult.Success -> {
                completeValidation()
            }

            is EmailVerificationResult.FailureErrorCode -> {
                presenter.onFailure(result.errorMessage)
            }

            EmailVerificationResult.TooManyAttempts -> {
                presenter.onAttemptsExceeded()
            }

            EmailVerificationResult.NetworkError -> {
                presenter.onConnectionError()
            }
        }.exhaustive
    }

    /**
     * The cache is invalidated before the success callback, so the email information is already
     * marked stale when the view reacts.
     */
    private fun completeValidation() {
        emailInformationRepository.invalidateCache()

        presenter.onValidated()
    }

}
