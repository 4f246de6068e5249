/*
 * Supplies the ValueHolder for logout callbacks. get() takes a MainThreadExecutor from its
 * provider and has LogoutModule build a LogoutListenerHolder around it, so forwarded callbacks run
 * on that executor.
 */
package fr.lorveto.android.common.logout;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class LogoutListenerProviderFactory implements Factory<ValueHolder<LogoutCallback>> {
    public final LogoutModule module;

    public final Provider<MainThreadExecutor> contextProvider;

    public LogoutListenerProviderFactory(LogoutModule module, Provider<MainThreadExecutor> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ValueHolder<LogoutCallback> get() {
        // provideListenerProvider creates a new holder on each call, so two get() calls give
        // holders with separate listeners.
        return provideListenerProvider(module, contextProvider.get());
    }

    public static LogoutListenerProviderFactory create(LogoutModule module, Provider<MainThreadExecutor> contextProvider) {
        return new LogoutListenerProviderFactory(module, contextProvider);
    }

    public static ValueHolder<LogoutCallback> provideListenerProvider(LogoutModule instance, MainThreadExecutor context) {
        // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideListenerProvider(context));
    }
}
