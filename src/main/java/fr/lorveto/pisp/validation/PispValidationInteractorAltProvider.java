/*
 * Builds the validation interactor from ValidationViewModule, wiring it to the SCA validate
 * repository, the transfer state, the delay manager and a BaseValidationPresenter.
 */
package fr.lorveto.pisp.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.PispTransferState;
import fr.lorveto.pisp.validation.infrastructure.presenters.BaseValidationPresenter;
import fr.lorveto.pisp.validation.interactor.BaseValidationInteractor;
import fr.lorveto.pisp.validation.interactor.helper.DelayManager;
import fr.lorveto.pisp.validation.repository.ScaValidateRepository;

public final class PispValidationInteractorAltProvider {
    public static BaseValidationInteractor provideInteractor(ValidationViewModule validationViewModule, ScaValidateRepository scaValidateRepository, PispTransferState pispTransferState, DelayManager delayManager, BaseValidationPresenter baseValidationPresenter) {
        // PispValidationInteractorProvider uses ValidationModule and a ValidationPresenter; this
        // path uses the view module and the base presenter instead. Both yield a
        // BaseValidationInteractor, and a null result throws.
        return Preconditions.checkNotNullFromProvides(validationViewModule.createInteractor(scaValidateRepository, pispTransferState, delayManager, baseValidationPresenter));
    }
}
