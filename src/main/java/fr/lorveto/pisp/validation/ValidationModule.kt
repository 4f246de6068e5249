/*
 * Wires the validation screen's interactor. createInteractor hands the repository, the shared
 * PispTransferState, the delay manager and a ValidationPresenter to a ValidationResultInteractor,
 * returned as BaseValidationInteractor.
 */
package fr.lorveto.pisp.validation

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.validation.infrastructure.ValidationView
import fr.lorveto.pisp.validation.infrastructure.presenters.ValidationPresenter
import fr.lorveto.pisp.validation.interactor.BaseValidationInteractor
import fr.lorveto.pisp.validation.interactor.ValidationResultInteractor
import fr.lorveto.pisp.validation.interactor.helper.DelayManager
import fr.lorveto.pisp.validation.repository.ScaValidateRepository

class ValidationModule(val view: ValidationView) {

    fun createInteractor(
        repository: ScaValidateRepository,
        inMemory: PispTransferState,
        delayManager: DelayManager,
        presenter: ValidationPresenter
    ): BaseValidationInteractor {
        // Arguments are passed by position, so their order must match ValidationResultInteractor's
        // constructor.
        return ValidationResultInteractor(
            repository,
            inMemory,
            delayManager,
            presenter
        )
    }

}
