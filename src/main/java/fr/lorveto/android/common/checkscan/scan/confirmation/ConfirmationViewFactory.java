/*
 * Supplies the ConfirmationView given to consumers by taking a ValueHolder<ConfirmationView> from
 * its provider and passing it to the module's unwrapView. This is the same type
 * ConfirmationPresenterFactory2 requests through its view provider.
 */
package fr.lorveto.android.common.checkscan.scan.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmationViewFactory implements Factory<ConfirmationView> {
    private final ConfirmationPresenterFactory module;

    private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> valueHolderProvider;

    public ConfirmationViewFactory(
            final ConfirmationPresenterFactory module,
            final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> valueHolderProvider) {
        this.module = module;

        this.valueHolderProvider = valueHolderProvider;
    }

    @Override
    public ConfirmationView get(
    ) {
        // The holder provider is queried on every get, so successive views come from one holder
        // only if that provider returns a shared instance.
        final ConfirmationView result = ConfirmationViewFactory.provideView(module, valueHolderProvider.get());

        return result;
    }

    public static ConfirmationView provideView(
            final ConfirmationPresenterFactory module,
            final com.elnovex.executordecorator.ValueHolder<ConfirmationView> valueHolder) {
        // The unwrapped view is checked through Preconditions.checkNotNullFromProvides before it is returned.
        final ConfirmationView result = Preconditions.checkNotNullFromProvides(module.unwrapView(valueHolder));

        return result;
    }
}
