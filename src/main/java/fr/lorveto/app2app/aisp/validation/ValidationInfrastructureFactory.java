/*
 * Exposes ValidationModule's ValidationView via getView, failing with Dagger's
 * NullPointerException when the module returns null.
 */
package fr.lorveto.app2app.aisp.validation;

import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationView;

public final class ValidationInfrastructureFactory {
    public static ValidationView provideValidationInfrastructure(ValidationModule validationModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(validationModule.getView());
    }
}
