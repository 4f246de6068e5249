/*
 * Dagger factory shared through one static instance that create() returns. Each get() still
 * returns a new, stateless NetworkContext.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import dagger.internal.Factory;

public final class NetworkContextFactory implements Factory<NetworkContext> {

    private static final NetworkContextFactory INSTANCE = new NetworkContextFactory();

    public static Factory<NetworkContext> create() {
        return INSTANCE;
    }

    @Override
    public NetworkContext get() {
        return new NetworkContext();
    }
}
