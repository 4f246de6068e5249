/*
 * Produces a ServiceEndpoint from getAcceoUrl and rejects null through checkNotNullFromProvides.
 * get builds a new provider on each call, while the static method uses the provider it is given.
 */
package net.norvemex.mescomptes.acceo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class AcceoVersioningFactory implements Factory<ServiceEndpoint> {

    @Override
    public ServiceEndpoint get() {
        return provideVersioning(new AcceoUrlProvider());
    }

    public static ServiceEndpoint provideVersioning(AcceoUrlProvider module) {
        return Preconditions.checkNotNullFromProvides(module.getAcceoUrl());
    }
}
