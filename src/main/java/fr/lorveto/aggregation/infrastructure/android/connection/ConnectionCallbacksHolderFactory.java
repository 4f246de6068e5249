/*
 * Supplies the ValueHolder<ConnectionView> that ConnectionModule.createExecutorDecorator builds
 * around a MainThreadExecutor. An instance keeps the module and an executor provider. On each get
 * it pulls an executor and delegates to the static provideCallbacks, so code that already holds an
 * executor can call provideCallbacks directly.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class ConnectionCallbacksHolderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ConnectionView>> {
    public final ConnectionModule module;
    public final Provider<MainThreadExecutor> provider;

    public ConnectionCallbacksHolderFactory(ConnectionModule connectionModule, Provider<MainThreadExecutor> provider2) {
        this.module = connectionModule;
        this.provider = provider2;
    }

    public static ConnectionCallbacksHolderFactory create(ConnectionModule connectionModule, Provider<MainThreadExecutor> provider2) {
        return new ConnectionCallbacksHolderFactory(connectionModule, provider2);
    }

    public static com.elnovex.executordecorator.ValueHolder<ConnectionView> provideCallbacks(ConnectionModule connectionModule, MainThreadExecutor executor) {
        return Preconditions.checkNotNullFromProvides(connectionModule.createExecutorDecorator(executor));
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ConnectionView> get() {
        // Nothing is cached here: every get repeats both the provider call and the module call.
        // Whether repeated calls share one holder therefore depends on the provider and the
        // module.
        return provideCallbacks(this.module, this.provider.get());
    }
}
