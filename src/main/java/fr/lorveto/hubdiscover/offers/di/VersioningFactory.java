package fr.lorveto.hubdiscover.offers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

/**
 * Provides the ServiceEndpoint that the offers repository factory takes as its servicesCatalog.
 */
public final class VersioningFactory implements Factory<ServiceEndpoint> {
    /**
     * The endpoint depends on the SessionStore passed to the module.
     */
    public static ServiceEndpoint provideVersioning(DiscoverHubOffersModule module, SessionStore sessionStore) {
        return Preconditions.checkNotNullFromProvides(module.servicesCatalogFor(sessionStore));
    }
}
