/*
 * Interactor that shows an error through ValidationPresenter.confirmError for a wrong or expired
 * credential, and cancels on any other result reaching handleResult, namely Unknown, NetworkError
 * and Pending from submitCredential. The same presenter is passed to the base class, which uses it
 * as a BaseValidationPresenter.
 */
package fr.lorveto.pisp.validation.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.pisp.validation.interactor.helper.DelayManager
import fr.lorveto.pisp.validation.repository.ScaValidateRepository
import fr.lorveto.pisp.validation.repository.ScaValidateResult

class ValidationResultInteractor(
    repository: ScaValidateRepository,
    inMemory: PispTransferState,
    delayManager: DelayManager,
    private val presenter: ValidationPresenter,
) : BaseValidationInteractor(repository, inMemory, delayManager, presenter) {

    override fun handleResult(response: ScaValidateResult) {
        when (response) {
            ScaValidateResult.WrongCredential -> presenter.confirmError()
            ScaValidateResult.Expired -> presenter.confirmError()
            else -> presenter.onCancelRequested()
        }
    }
}
