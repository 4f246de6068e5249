package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.session.SessionStore;

/**
 * Dagger factory for VersioningUrlResolver built from the versioning URL repository and the
 * session store.
 */
public final class FaqUserDataFactory implements Factory<VersioningUrlResolver> {
    public static VersioningUrlResolver create(VersioningUrlRepository versioningUrlRepository, SessionStore sessionStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createWebserviceProvider(versioningUrlRepository, sessionStore));
    }
}
