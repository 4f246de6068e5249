/*
 * Supplies the LogoutCallback by taking a ValueHolder from its provider and having LogoutModule
 * unwrap it. When the holder is a LogoutListenerHolder, the callback returned is the holder
 * itself, so callbacks go through its executor and its current listener.
 */
package fr.lorveto.android.common.logout;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogoutListenerFactory implements Factory<LogoutCallback> {
    public final LogoutModule module;

    public final Provider<ValueHolder<LogoutCallback>> listenerProvider;

    public LogoutListenerFactory(LogoutModule module, Provider<ValueHolder<LogoutCallback>> listenerProvider) {
        this.module = module;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public LogoutCallback get() {
        // Gets a holder from the provider and returns what its getDecorated() gives back.
        return provideLogoutListener(module, listenerProvider.get());
    }

    /**
     * Same as calling the constructor, offered as a static entry point.
     */
    public static LogoutListenerFactory create(LogoutModule module, Provider<ValueHolder<LogoutCallback>> listenerProvider) {
        return new LogoutListenerFactory(module, listenerProvider);
    }

    /**
     * Null-checks the unwrapped callback, so a holder whose getDecorated returns null causes a
     * NullPointerException.
     */
    public static LogoutCallback provideLogoutListener(LogoutModule instance, ValueHolder<LogoutCallback> listenerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogoutListener(listenerProvider));
    }
}
