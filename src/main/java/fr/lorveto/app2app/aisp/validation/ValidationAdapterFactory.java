/*
 * Returns the ValidationResultView from ValidationViewModule.getView; Dagger's check throws a
 * NullPointerException if that view is null.
 */
package fr.lorveto.app2app.aisp.validation;

import fr.lorveto.app2app.aisp.validation.infrastructure.ValidationResultView;

public final class ValidationAdapterFactory {
    public static ValidationResultView provideValidationAdapter(ValidationViewModule validationViewModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(validationViewModule.getView());
    }
}
