/*
 * Interactor variant with no outcome screens: every response the base class passes down, from
 * direct validation or from polling, ends in the generic error. Success, Unauthorized and Error
 * are still handled by the base class before these methods are reached.
 */
package fr.lorveto.app2app.aisp.validation.interactor

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository
import fr.lorveto.app2app.aisp.validation.repository.ValidateResponse

class SimpleValidationInteractor constructor(
        repository: ScaValidateRepository,
        inMemory: AispSession,
        delayManager: DelayManager,
        presenter: ValidationPresenter) : ValidationInteractor(repository, inMemory, delayManager, presenter) {


    override fun handleResponse(response: ValidateResponse) {
        presenter.showError()
    }

    override fun handleErrorResponse(response: ValidateResponse) {
        presenter.showError()
    }

}
