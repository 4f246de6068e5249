/*
 * Dagger Factory that obtains the message ValueHolder from the module and the main-thread
 * executor. Each get() reads the executor provider and asks the module for a decorator.
 * DaggerAccountDetailComponent wraps this factory in DoubleCheck, so its get() runs once per
 * component and later requests reuse that holder.
 */
package net.norvemex.mescomptes.contact.accountdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.account.message.infrastructure.MessageView;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class ProducerMessageSourceFactory implements Factory<com.elnovex.executordecorator.ValueHolder<MessageView>> {
    public final AccountMessageModule module;
    public final Provider<MainThreadExecutor> sharedProvider;

    public ProducerMessageSourceFactory(final AccountMessageModule moduleProvider, final Provider<MainThreadExecutor> executorProvider) {
        this.module = moduleProvider;
        this.sharedProvider = executorProvider;
    }

    public static ProducerMessageSourceFactory create(final AccountMessageModule moduleProvider, final Provider<MainThreadExecutor> executorProvider) {
        return new ProducerMessageSourceFactory(moduleProvider, executorProvider);
    }

    /**
     * Static form that works without a factory instance. A null from the module throws
     * NullPointerException through checkNotNullFromProvides.
     */
    public static com.elnovex.executordecorator.ValueHolder<MessageView> provideMessageSource(final AccountMessageModule instance, final MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(instance.provideEPrivateSimulatorDecorator(executor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<MessageView> get() {
        // Fetches the executor only now, so a missing MainComponent executor surfaces on the first
        // request for the holder and not when the factory is created.
        return provideMessageSource(this.module, this.sharedProvider.get());
    }
}
