/*
 * Exposes the validation view of a LyfPayValidationHolder module through the static
 * provideValidator. The instance get method throws AssertionError, so the static provider is the
 * only path here that yields a view.
 */
package fr.lorveto.bellaren.lyfpay.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationView;

public final class ValidatorFactory implements Factory<ValidationView> {

    public static ValidationView provideValidator(LyfPayValidationHolder module) {
        // Preconditions.checkNotNullFromProvides checks the module's view before it is handed out.
        return Preconditions.checkNotNullFromProvides(module.getView());
    }

    @Override public ValidationView get() {
        throw new AssertionError();
    }
}
