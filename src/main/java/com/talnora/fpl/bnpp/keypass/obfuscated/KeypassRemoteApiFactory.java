package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.activation.high.TrustSdk;

/**
 * Builds a KeypassRemoteApiImpl from three providers on every get, with no caching.
 */
public final class KeypassRemoteApiFactory implements dagger.internal.b<KeypassRemoteApiImpl> {

    private final javax.inject.a<ServiceContext> contextProvider;

    private final javax.inject.a<TrustSdk> serviceProvider;

    private final javax.inject.a<String> sdkKeyProvider;

    /**
     * Private so instances come only from create.
     */
    private KeypassRemoteApiFactory(javax.inject.a<ServiceContext> contextProvider, javax.inject.a<TrustSdk> serviceProvider, javax.inject.a<String> sdkKeyProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.sdkKeyProvider = sdkKeyProvider;
    }

    public static dagger.internal.b<KeypassRemoteApiImpl> create(javax.inject.a<ServiceContext> contextProvider, javax.inject.a<TrustSdk> serviceProvider, javax.inject.a<String> sdkKeyProvider) {
        return new KeypassRemoteApiFactory(contextProvider, serviceProvider, sdkKeyProvider);
    }

    @Override
    public KeypassRemoteApiImpl get() {
        // Context is passed to the constructor; service and sdkKey are set right after, so the
        // instance is unusable until both setters have run.
        KeypassRemoteApiImpl instance = new KeypassRemoteApiImpl(contextProvider.get());
        KeypassRemoteApiMembersInjector.setService(instance, serviceProvider.get());
        KeypassRemoteApiMembersInjector.setSdkKey(instance, sdkKeyProvider.get());
        return instance;
    }
}
