/*
 * Supplies a ServiceEndpoint by having a ProductVersionResolver resolve it from a SessionStore. As
 * a Factory, its get() reads the session store provider and resolves again on every call, with no
 * caching. NewHubComponent instead calls the static provideVersioningService with a store it has
 * already fetched, so both routes share the same non-null check.
 */
package net.norvemex.mescomptes.producthub.newhub;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

public final class VersioningServiceFactory implements
        Factory<ServiceEndpoint> {

    public final ProductVersionResolver module;
    public final Provider<SessionStore> repositoryProvider;

    public VersioningServiceFactory(ProductVersionResolver module, Provider<SessionStore> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ServiceEndpoint get() {
        // The provider is read inside get(), so the store is looked up on each call rather than
        // once at construction.
        return provideVersioningService(module, repositoryProvider.get());
    }

    public static VersioningServiceFactory create(ProductVersionResolver module, Provider<SessionStore> repositoryProvider) {
        return new VersioningServiceFactory(module, repositoryProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides is applied to the resolved version before it is returned.
     */
    public static ServiceEndpoint provideVersioningService(ProductVersionResolver module, SessionStore repository) {
        return Preconditions.checkNotNullFromProvides(module.resolveProductVersion(repository));
    }
}
