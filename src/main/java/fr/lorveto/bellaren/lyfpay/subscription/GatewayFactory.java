package fr.lorveto.bellaren.lyfpay.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.SubscriptionInputView;

public final class GatewayFactory implements Factory<SubscriptionInputView> {

    public static SubscriptionInputView provideGateway(SubscriptionLandingHolder module) {
        // Preconditions.checkNotNullFromProvides checks the module's view before it is handed out to the graph.
        return Preconditions.checkNotNullFromProvides(module.getView());
    }

    @Override public SubscriptionInputView get() {
        // Not meant to be called; callers use the static provideGateway with the module instead.
        throw new AssertionError();
    }
}
