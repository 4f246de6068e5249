/*
 * Supplies the AccessView binding by taking the ValueHolder<AccessView> from its provider and
 * letting InstantTransferAccessModule.resolveDecorated turn it into the view that callers use.
 */
package fr.lorveto.android.common.profile.instanttransfer.access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerFactory implements Factory<AccessView> {
    private final InstantTransferAccessModule module;

    private final Provider<com.elnovex.executordecorator.ValueHolder<AccessView>> decoratedProvider;

    public HandlerFactory(InstantTransferAccessModule module,
            Provider<com.elnovex.executordecorator.ValueHolder<AccessView>> decoratedProvider) {

        this.module = module;
        this.decoratedProvider = decoratedProvider;
    }

    @Override
    public AccessView get() {

        // The holder is fetched from the provider on every call.
        return provideHandler(module, decoratedProvider.get());
    }

    public static AccessView provideHandler(InstantTransferAccessModule instance,
            com.elnovex.executordecorator.ValueHolder<AccessView> decorated) {

        // checkNotNullFromProvides throws if resolveDecorated returns null, so this binding never
        // yields null.
        return Preconditions.checkNotNullFromProvides(instance.resolveDecorated(decorated));
    }
}
