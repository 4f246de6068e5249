/*
 * Supplies the ActivationView binding: get() takes a ValueHolder<ActivationView> from its
 * provider, and TransferSettingsFactory.resolveView turns it into the view that callers use.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InternationalStoreFactory implements Factory<ActivationView> {
    private final TransferSettingsFactory module;

    private final Provider<com.elnovex.executordecorator.ValueHolder<ActivationView>> decoratedProvider;

    public InternationalStoreFactory(TransferSettingsFactory module,
            Provider<com.elnovex.executordecorator.ValueHolder<ActivationView>> decoratedProvider) {

        this.module = module;
        this.decoratedProvider = decoratedProvider;
    }

    @Override
    public ActivationView get() {

        // The holder is fetched from the provider on each get().
        return provideInternationalStore(module, decoratedProvider.get());
    }

    public static ActivationView provideInternationalStore(TransferSettingsFactory instance,
            com.elnovex.executordecorator.ValueHolder<ActivationView> decorated) {

        // A null from resolveView makes checkNotNullFromProvides throw, so this binding never
        // hands out null.
        return Preconditions.checkNotNullFromProvides(instance.resolveView(decorated));
    }
}
