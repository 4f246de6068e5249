package net.norvemex.mescomptes.producthub.newhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

public final class VersioningServiceFactory implements
        Factory<ServiceEndpoint> {

    /**
     * Preconditions.checkNotNullFromProvides is applied to the resolved version before it is returned.
     */
    public static ServiceEndpoint provideVersioningService(ProductVersionResolver module, SessionStore repository) {
        return Preconditions.checkNotNullFromProvides(module.resolveProductVersion(repository));
    }
}
