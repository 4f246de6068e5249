/*
 * Wires the validation screen's interactor by building a SimpleValidationInteractor from the
 * repository, AISP session, delay manager and ValidationPresenter supplied by the caller.
 */
package fr.lorveto.app2app.aisp.validation

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationView
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.app2app.aisp.validation.interactor.SimpleValidationInteractor
import fr.lorveto.app2app.aisp.validation.interactor.ValidationInteractor
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository

class ValidationModule(val view: ValidationView) {

    /**
     * Each call builds a fresh interactor, so two calls give two instances that share the same
     * session and repository objects.
     */
    fun createInteractor(
        repository: ScaValidateRepository,
        inMemory: AispSession,
        delayManager: DelayManager,
        presenter: ValidationPresenter
    ): ValidationInteractor {
        return SimpleValidationInteractor(
            repository = repository,
            inMemory = inMemory,
            delayManager = delayManager,
            presenter = presenter
        )
    }
}
