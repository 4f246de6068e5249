/*
 * Builds a ValidationInteractor through ValidationViewModule, wiring it to a
 * ValidationResultPresenter together with the ScaValidateRepository, AispSession and DelayManager.
 */
package fr.lorveto.app2app.aisp.validation;

import fr.lorveto.app2app.aisp.AispSession;
import fr.lorveto.app2app.aisp.validation.infrastructure.presenters.ValidationResultPresenter;
import fr.lorveto.app2app.aisp.validation.interactor.ValidationInteractor;
import fr.lorveto.app2app.aisp.validation.interactor.helper.DelayManager;
import fr.lorveto.app2app.aisp.validation.repository.ScaValidateRepository;

public final class ValidationPresenterInteractorFactory {
    /**
     * The repository, session and delay manager are the same types ValidationInteractorFactory
     * uses, and only the module and presenter type differ; Dagger's check throws a
     * NullPointerException on a null interactor.
     */
    public static ValidationInteractor provideValidationPresenterInteractor(ValidationViewModule validationViewModule, ScaValidateRepository scaValidateRepository, AispSession aispSession, DelayManager delayManager, ValidationResultPresenter validationResultPresenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(validationViewModule.createInteractor(scaValidateRepository, aispSession, delayManager, validationResultPresenter));
    }
}
