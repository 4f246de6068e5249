/*
 * Returns the ValidationView obtained from ValidationModule.getView, and throws
 * NullPointerException if the module returns null.
 */
package fr.lorveto.pisp.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.validation.infrastructure.ValidationView;

public final class PispValidationInfrastructureProvider {
    public static ValidationView provideInfrastructure(ValidationModule validationModule) {
        return Preconditions.checkNotNullFromProvides(validationModule.getView());
    }
}
