/*
 * Counterpart of ValidationModule for the validation result screen: it takes the same inputs, but
 * the interactor is a DetailedValidationInteractor driven by a ValidationResultPresenter.
 */
package fr.lorveto.app2app.aisp.validation

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationResultView
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationResultPresenter
import fr.lorveto.app2app.aisp.validation.interactor.DetailedValidationInteractor
import fr.lorveto.app2app.aisp.validation.interactor.ValidationInteractor
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository

class ValidationViewModule(val view: ValidationResultView) {

    /**
     * Each call builds a fresh interactor; the repository, session and delay manager passed in are
     * shared with any other interactor built from them.
     */
    fun createInteractor(
        repository: ScaValidateRepository,
        inMemory: AispSession,
        delayManager: DelayManager,
        presenter: ValidationResultPresenter
    ): ValidationInteractor {
        return DetailedValidationInteractor(
            repository = repository,
            inMemory = inMemory,
            delayManager = delayManager,
            presenter = presenter
        )
    }
}
