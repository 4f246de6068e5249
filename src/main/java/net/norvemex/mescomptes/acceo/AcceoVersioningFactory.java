package net.norvemex.mescomptes.acceo;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class AcceoVersioningFactory implements b<ServiceEndpoint> {

    @Override
    public ServiceEndpoint get() {
        // A new provider is built on every call and nothing is cached.
        return provideVersioning(new AcceoUrlProvider());
    }

    public static ServiceEndpoint provideVersioning(AcceoUrlProvider module) {
        return c.e(module.getAcceoUrl());
    }
}
