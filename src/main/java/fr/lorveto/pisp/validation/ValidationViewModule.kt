/*
 * Wires the OTP view's interactor. createInteractor passes the repository, the shared
 * PispTransferState, the delay manager and a BaseValidationPresenter into a
 * SimpleValidationInteractor, exposed only as BaseValidationInteractor.
 */
package fr.lorveto.pisp.validation

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.validation.infrastructure.OtpView
import fr.lorveto.pisp.validation.infrastructure.presenters.BaseValidationPresenter
import fr.lorveto.pisp.validation.interactor.BaseValidationInteractor
import fr.lorveto.pisp.validation.interactor.SimpleValidationInteractor
import fr.lorveto.pisp.validation.interactor.helper.DelayManager
import fr.lorveto.pisp.validation.repository.ScaValidateRepository

class ValidationViewModule(val view: OtpView) {

    fun createInteractor(
        repository: ScaValidateRepository,
        inMemory: PispTransferState,
        delayManager: DelayManager,
        presenter: BaseValidationPresenter
    ): BaseValidationInteractor {
        // Positional arguments must follow SimpleValidationInteractor's constructor order.
        return SimpleValidationInteractor(
            repository,
            inMemory,
            delayManager,
            presenter
        )
    }
}
