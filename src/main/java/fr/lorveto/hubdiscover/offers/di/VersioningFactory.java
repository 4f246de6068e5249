package fr.lorveto.hubdiscover.offers.di;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

/**
 * Provides the ServiceEndpoint that the offers repository factory takes as its servicesCatalog.
 */
public final class VersioningFactory implements b<ServiceEndpoint> {
    /**
     * The endpoint depends on the SessionStore passed to the module.
     */
    public static ServiceEndpoint provideVersioning(DiscoverHubOffersModule module, SessionStore sessionStore) {
        return c.e(module.servicesCatalogFor(sessionStore));
    }
}
