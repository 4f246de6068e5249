package fr.lorveto.bellaren.lyfpay.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.confirmed.ConsentConfirmationView;

public final class ConfirmedValidatorFactory implements Factory<ConsentConfirmationView> {

    public static ConsentConfirmationView provideConfirmedValidator(LyfPayValidationConfirmedHolder module) {
        // Preconditions.checkNotNullFromProvides checks the module's view before it is handed out to the graph.
        return Preconditions.checkNotNullFromProvides(module.getView());
    }

    @Override public ConsentConfirmationView get() {
        // Not meant to be called; callers use the static provideConfirmedValidator with the
        // module.
        throw new AssertionError();
    }
}
