/*
 * Decides whether the step needs a full validation request. With an activated email whose address
 * matches the comment field, no request is sent: a changed solicitation status is saved and the
 * flow advances, and an unchanged one triggers no presenter call.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.interactor

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.fiabilisationemail.common.inmemory.InMemoryEmailData
import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationPresenter

class Step1ValidationStatusChecker(
    private val interactor: EmailValidationInteractor,
    val inMemoryRepository: InMemoryEmailData,
    private val presenter: Step1ValidationPresenter
) {

    fun checkEmailStatus() {
        when {

        // For an activated email, an unchanged address only updates the solicitation if it changed
        inMemoryRepository.signCode == EmailActivationStatus.ACTIVEE -> {
            // Any other address goes through the full validation flow.
            if (inMemoryRepository.email != inMemoryRepository.comment) interactor.validate()
            else if (inMemoryRepository.solicitationStatus != inMemoryRepository.previousStatus) {
                // This path skips onSuccess and goes straight to the next step.
                interactor.createSolicitation()
                presenter.onNextStep()
            }
        }
            else -> interactor.validate()
        }
    }
}
