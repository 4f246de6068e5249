/*
 * Interactor that treats every result the base class passes down as a cancellation:
 * WrongCredential, Expired, Unknown and NetworkError, plus Pending from submitCredential. It keeps
 * its own reference to the same presenter it hands to the base class.
 */
package fr.lorveto.pisp.validation.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.validation.infrastructure.presenters.BaseValidationPresenter
import fr.lorveto.pisp.validation.interactor.helper.DelayManager
import fr.lorveto.pisp.validation.repository.ScaValidateRepository
import fr.lorveto.pisp.validation.repository.ScaValidateResult

class SimpleValidationInteractor(
    repository: ScaValidateRepository,
    inMemory: PispTransferState,
    delayManager: DelayManager,
    private val presenter: BaseValidationPresenter,
) : BaseValidationInteractor(repository, inMemory, delayManager, presenter) {

    override fun handleResult(response: ScaValidateResult) {
        presenter.onCancelRequested()
    }
}
