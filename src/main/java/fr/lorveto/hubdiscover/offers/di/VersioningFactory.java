/*
 * Produces the ServiceEndpoint used by the offers module. get resolves the SessionStore provider
 * on each call and passes it to provideVersioning, which asks module.servicesCatalogFor for the
 * endpoint.
 */
package fr.lorveto.hubdiscover.offers.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

public final class VersioningFactory implements Factory<ServiceEndpoint> {
    public final DiscoverHubOffersModule module;
    public final Provider<SessionStore> sessionStoreProvider;

    public VersioningFactory(DiscoverHubOffersModule module, Provider<SessionStore> sessionStoreProvider) {
        this.module = module;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public ServiceEndpoint get() {
        return provideVersioning(module, sessionStoreProvider.get());
    }

    public static VersioningFactory create(DiscoverHubOffersModule module, Provider<SessionStore> sessionStoreProvider) {
        return new VersioningFactory(module, sessionStoreProvider);
    }

    public static ServiceEndpoint provideVersioning(DiscoverHubOffersModule module, SessionStore sessionStore) {
        // Throws a NullPointerException rather than returning null when servicesCatalogFor yields
        // none. Nothing is cached, so each call asks the module again.
        return Preconditions.checkNotNullFromProvides(module.servicesCatalogFor(sessionStore));
    }
}
