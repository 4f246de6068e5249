/*
 * Dagger factory that, on each get, pulls a KeypassRemoteApiImpl from its provider and returns it
 * typed as KeypassRemoteApi through ProviderModule's static provideSessionManager.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<KeypassRemoteApi> {
    private final ProviderModule module;

    private final Provider<KeypassRemoteApiImpl> credentialsProvider;

    private SessionManagerFactory(
            ProviderModule module,
            Provider<KeypassRemoteApiImpl> credentialsProvider
    ) {
        this.module = module;
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public KeypassRemoteApi get() {
        // Because provideSessionManager returns its argument, this throws a NullPointerException
        // with the message only when the implementation provider itself yields null.
        return Preconditions.checkNotNull(
                ProviderModule.provideSessionManager(credentialsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<KeypassRemoteApi> create(
            ProviderModule module, Provider<KeypassRemoteApiImpl> credentialsProvider) {
        return new SessionManagerFactory(module, credentialsProvider);
    }
}
