/*
 * Supplies a ServiceEndpoint by asking a DictionaryResolver to resolve it from a SessionStore. It
 * can be used in two ways. As a Factory, its get() pulls the session store from the stored
 * provider on each call. Through the static provideVersioningService, it takes a store the caller
 * already holds, which is how ProductHubApplinkComponent uses it. Both routes end in the same
 * non-null check, and a null endpoint throws.
 */
package net.norvemex.mescomptes.producthub.applink;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

public final class ProductHubVersioningFactory implements Factory<ServiceEndpoint> {
    public final DictionaryResolver productHubModule;
    public final Provider<SessionStore> sessionStoreProvider;

    public ProductHubVersioningFactory(DictionaryResolver productHubModule, Provider<SessionStore> sessionStoreProvider) {
        this.productHubModule = productHubModule;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public ServiceEndpoint get() {
        // Nothing is cached, so every get() reads the provider again and resolves a new endpoint.
        return provideVersioningService(productHubModule, sessionStoreProvider.get());
    }

    public static ProductHubVersioningFactory create(DictionaryResolver productHubModule, Provider<SessionStore> sessionStoreProvider) {
        return new ProductHubVersioningFactory(productHubModule, sessionStoreProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides is applied to the module's result before it is returned.
     */
    public static ServiceEndpoint provideVersioningService(DictionaryResolver productHubModule, SessionStore sessionStore) {
        return Preconditions.checkNotNullFromProvides(productHubModule.resolveDictionary(sessionStore));
    }
}
