/*
 * Supplies a VersioningUrlResolver for injection by passing a VersioningUrlRepository and a
 * SessionStore to InbentaRepositories.createWebserviceProvider. get() resolves both stored
 * providers and calls the static create, which throws rather than return null.
 * VersioningUrlResolver is an input type of the FAQ combined, local, search and tracking
 * factories.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.session.SessionStore;

public final class FaqUserDataFactory implements Factory<VersioningUrlResolver> {
    public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;
    public final Provider<SessionStore> sessionStoreProvider;

    public FaqUserDataFactory(Provider<VersioningUrlRepository> versioningUrlRepositoryProvider, Provider<SessionStore> sessionStoreProvider) {
        this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public VersioningUrlResolver get() {
        // Both providers are queried again on every call.
        return create(versioningUrlRepositoryProvider.get(), sessionStoreProvider.get());
    }

    public static VersioningUrlResolver create(VersioningUrlRepository versioningUrlRepository, SessionStore sessionStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createWebserviceProvider(versioningUrlRepository, sessionStore));
    }
}
