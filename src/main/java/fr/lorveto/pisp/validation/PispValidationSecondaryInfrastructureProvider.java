/*
 * Returns the OtpView from ValidationViewModule.getView, the same module type the alternate
 * interactor provider uses. A null view throws NullPointerException.
 */
package fr.lorveto.pisp.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.validation.infrastructure.OtpView;

public final class PispValidationSecondaryInfrastructureProvider {
    public static OtpView provideSecondaryInfrastructure(ValidationViewModule validationViewModule) {
        return Preconditions.checkNotNullFromProvides(validationViewModule.getView());
    }
}
