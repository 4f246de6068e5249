/*
 * Maps the outcomes the base interactor passes down to result screens. In a direct validation,
 * PendingApproval shows validated and Rejected shows rejected. During polling only Rejected has
 * its own screen, and every other case, PendingApproval included, shows the generic error.
 */
package fr.lorveto.app2app.aisp.validation.interactor

import fr.lorveto.app2app.aisp.AispSession
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationResultPresenter
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository
import fr.lorveto.app2app.aisp.validation.repository.ValidateResponse

class DetailedValidationInteractor constructor(
        repository: ScaValidateRepository,
        inMemory: AispSession,
        delayManager: DelayManager,
        presenter: ValidationResultPresenter) : ValidationInteractor(repository, inMemory, delayManager, presenter) {

    /**
     * Same presenter as the base one, typed so the validated and rejected calls are available.
     */
    private val resultPresenter: ValidationResultPresenter = presenter

    override fun handleResponse(response: ValidateResponse) {
        when (response) {
            ValidateResponse.PendingApproval -> resultPresenter.showValidated()
            ValidateResponse.Rejected -> resultPresenter.showRejected()
            else -> resultPresenter.showError()
        }
    }
    override fun handleErrorResponse(response: ValidateResponse) {
        when (response) {
            is ValidateResponse.Rejected -> resultPresenter.showRejected()
            else -> resultPresenter.showError()
        }
    }


}
