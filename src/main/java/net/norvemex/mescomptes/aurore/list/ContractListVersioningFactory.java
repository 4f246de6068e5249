/*
 * Supplies the contract list versioning ServiceEndpoint by resolving it from a SessionStore
 * through WebviewUrlResolver. get() fetches the session store from its provider on every call and
 * passes it to the static createVersioning, which rejects a null result. The contract list
 * component bypasses the provider and calls createVersioning with a store taken from
 * MainComponent.
 */
package net.norvemex.mescomptes.aurore.list;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

public final class ContractListVersioningFactory implements Factory<ServiceEndpoint> {
    public final Provider<SessionStore> instanceProvider;

    public ContractListVersioningFactory(Provider<SessionStore> instanceProvider) {
        this.instanceProvider = instanceProvider;
    }

    @Override
    public ServiceEndpoint get() {
        return createVersioning(instanceProvider.get());
    }

    public static ContractListVersioningFactory create(Provider<SessionStore> instanceProvider) {
        return new ContractListVersioningFactory(instanceProvider);
    }

    public static ServiceEndpoint createVersioning(SessionStore instance) {
        return Preconditions.checkNotNullFromProvides(WebviewUrlResolver.resolveWebviewUrl(instance));
    }
}
