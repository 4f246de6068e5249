/*
 * Builds a BaseValidationInteractor through ValidationModule.createInteractor, passing the
 * repository, transfer state, delay manager and a ValidationPresenter in that order.
 */
package fr.lorveto.pisp.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.PispTransferState;
import fr.lorveto.pisp.validation.interactor.BaseValidationInteractor;
import fr.lorveto.pisp.validation.interactor.helper.DelayManager;
import fr.lorveto.pisp.validation.infrastructure.presenters.ValidationPresenter;
import fr.lorveto.pisp.validation.repository.ScaValidateRepository;

public final class PispValidationInteractorProvider {
    public static BaseValidationInteractor provideInteractor(ValidationModule validationModule, ScaValidateRepository scaValidateRepository, PispTransferState pispTransferState, DelayManager delayManager, ValidationPresenter validationPresenter) {
        // Takes a ValidationModule, the same type that PispValidationInfrastructureProvider reads
        // the view from. A null interactor throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(validationModule.createInteractor(scaValidateRepository, pispTransferState, delayManager, validationPresenter));
    }
}
