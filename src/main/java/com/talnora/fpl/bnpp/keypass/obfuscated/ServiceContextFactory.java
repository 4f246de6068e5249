/*
 * Dagger factory shared through one static instance that create() returns. Each get() builds a
 * fresh ServiceContext, which holds no state.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import dagger.internal.Factory;

public final class ServiceContextFactory implements Factory<ServiceContext> {

    private static final ServiceContextFactory INSTANCE = new ServiceContextFactory();

    public static Factory<ServiceContext> create() {
        return INSTANCE;
    }

    @Override
    public ServiceContext get() {
        return new ServiceContext();
    }
}
