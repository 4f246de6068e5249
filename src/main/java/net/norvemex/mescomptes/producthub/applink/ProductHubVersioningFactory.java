package net.norvemex.mescomptes.producthub.applink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

public final class ProductHubVersioningFactory implements Factory<ServiceEndpoint> {
    /**
     * Preconditions.checkNotNullFromProvides is applied to the module's result before it is returned.
     */
    public static ServiceEndpoint provideVersioningService(ProductHubModule productHubModule, SessionStore sessionStore) {
        return Preconditions.checkNotNullFromProvides(productHubModule.provideVersioning(sessionStore));
    }
}
