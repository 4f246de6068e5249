/*
 * Assembles a UserRepository from a SessionStore and a UserStorageRepository. get() resolves the
 * session Provider, then the persistence Provider, and passes both to
 * CommonModule.provideUserStore through provideSessionUserRepository. Dagger's Preconditions turns
 * a null result into a NullPointerException. The session input has the type that SessionProvider2
 * produces, so the two factories can be linked. Nothing is cached, so each get() resolves both
 * inputs anew.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class SessionUserRepositoryProvider implements Factory<UserRepository> {
    public final CommonModule module;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<UserStorageRepository> persistenceProvider;

    public SessionUserRepositoryProvider(CommonModule module, Provider<SessionStore> sessionProvider, Provider<UserStorageRepository> persistenceProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.persistenceProvider = persistenceProvider;
    }

    @Override
    public UserRepository get() {
        return provideSessionUserRepository(module, sessionProvider.get(), persistenceProvider.get());
    }

    public static SessionUserRepositoryProvider create(CommonModule module, Provider<SessionStore> sessionProvider, Provider<UserStorageRepository> persistenceProvider) {
        return new SessionUserRepositoryProvider(module, sessionProvider, persistenceProvider);
    }

    /**
     * Takes already resolved inputs, for callers that hold a session and a storage object
     * themselves and need no Providers.
     */
    public static UserRepository provideSessionUserRepository(CommonModule instance, SessionStore session, UserStorageRepository persistence) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserStore(session, persistence));
    }
}
