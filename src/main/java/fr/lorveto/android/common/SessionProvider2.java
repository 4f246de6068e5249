/*
 * Creates the SessionStore from a threeten Clock. get() reads a Clock from its Provider and hands
 * it to CommonModule.provideSession, and a null return becomes a NullPointerException. Because
 * each get() calls the module again, two calls can yield distinct stores unless the module returns
 * a shared one.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class SessionProvider2 implements Factory<SessionStore> {
    public final CommonModule module;
    public final Provider<org.threeten.bp.Clock> clockProvider;

    public SessionProvider2(CommonModule module, Provider<org.threeten.bp.Clock> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    @Override
    public SessionStore get() {
        return provideSession(module, clockProvider.get());
    }

    public static SessionProvider2 create(CommonModule module, Provider<org.threeten.bp.Clock> clockProvider) {
        return new SessionProvider2(module, clockProvider);
    }

    public static SessionStore provideSession(CommonModule instance, org.threeten.bp.Clock clock) {
        return Preconditions.checkNotNullFromProvides(instance.provideSession(clock));
    }
}
