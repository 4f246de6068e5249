/*
 * Builds a ValidationInteractor through ValidationModule from a ScaValidateRepository, the
 * AispSession, a DelayManager and a ValidationPresenter.
 */
package fr.lorveto.app2app.aisp.validation;

import fr.lorveto.app2app.aisp.AispSession;
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationPresenter;
import fr.lorveto.app2app.aisp.validation.interactor.ValidationInteractor;
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager;
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository;

public final class ValidationInteractorFactory {
    /**
     * ValidationPresenterInteractorFactory produces the same ValidationInteractor type from
     * ValidationViewModule with a ValidationResultPresenter, so the module used decides which
     * presenter the interactor is given; a null interactor fails Dagger's check.
     */
    public static ValidationInteractor provideValidationInteractor(ValidationModule validationModule, ScaValidateRepository scaValidateRepository, AispSession aispSession, DelayManager delayManager, ValidationPresenter validationPresenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(validationModule.createInteractor(scaValidateRepository, aispSession, delayManager, validationPresenter));
    }
}
