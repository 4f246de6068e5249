package fr.lorveto.bellaren.lyfpay.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.LyfPayEligibilityView;

public final class ServiceFactory implements Factory<LyfPayEligibilityView> {

    public static LyfPayEligibilityView provideService(SubscriptionSummaryHolder module) {
        // Preconditions.checkNotNullFromProvides checks the module's view before it is handed out to the graph.
        return Preconditions.checkNotNullFromProvides(module.getView());
    }

    @Override public LyfPayEligibilityView get() {
        // Not meant to be called; callers use the static provideService with the module instead.
        throw new AssertionError();
    }
}
