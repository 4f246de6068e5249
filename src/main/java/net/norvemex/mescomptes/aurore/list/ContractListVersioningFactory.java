package net.norvemex.mescomptes.aurore.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

/**
 * Static helper used by the list component to resolve the endpoint from the session.
 */
public final class ContractListVersioningFactory implements Factory<ServiceEndpoint> {
    public static ServiceEndpoint createVersioning(SessionStore instance) {
        // The URL is resolved on every call, so it reflects the session at injection time, and a
        // null result fails at once.
        return Preconditions.checkNotNullFromProvides(WebviewUrlResolver.resolveWebviewUrl(instance));
    }
}
