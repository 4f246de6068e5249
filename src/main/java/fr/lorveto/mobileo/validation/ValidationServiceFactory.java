package fr.lorveto.mobileo.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.validation.infrastructure.ValidationView;

/**
 * Supplies the ValidationView held by ValidationModule.
 */
public final class ValidationServiceFactory {
    public static ValidationView provideValidationService(ValidationModule validationModule) {
        // The module's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(validationModule.getView());
    }
}
