package fr.lorveto.bellaren.lyfpay.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayPersonalInfoView;

public final class RepositoryFactory implements Factory<LyfPayPersonalInfoView> {

    public static LyfPayPersonalInfoView provideRepository(SubscriptionFormHolder module) {
        // Preconditions.checkNotNullFromProvides checks the module's view before it is handed out to the graph.
        return Preconditions.checkNotNullFromProvides(module.getView());
    }

    @Override public LyfPayPersonalInfoView get() {
        // Not meant to be called; callers use the static provideRepository with the module
        // instead.
        throw new AssertionError();
    }
}
