/*
 * Factory in the Dagger style that builds a KeypassRemoteApiImpl from three providers. The
 * constructor receives the ServiceContext; the SDK service and SDK key are then set through the
 * static setters of KeypassRemoteApiMembersInjector. Each get() builds a new instance and pulls
 * fresh values from every provider. Instances of the factory come only from create(), because its
 * constructor is private.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.activation.high.TrustSdk;

public final class KeypassRemoteApiFactory implements dagger.internal.Factory<KeypassRemoteApiImpl> {

    private final javax.inject.Provider<ServiceContext> contextProvider;

    private final javax.inject.Provider<TrustSdk> serviceProvider;

    private final javax.inject.Provider<String> sdkKeyProvider;

    private KeypassRemoteApiFactory(javax.inject.Provider<ServiceContext> contextProvider, javax.inject.Provider<TrustSdk> serviceProvider, javax.inject.Provider<String> sdkKeyProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.sdkKeyProvider = sdkKeyProvider;
    }

    public static dagger.internal.Factory<KeypassRemoteApiImpl> create(javax.inject.Provider<ServiceContext> contextProvider, javax.inject.Provider<TrustSdk> serviceProvider, javax.inject.Provider<String> sdkKeyProvider) {
        return new KeypassRemoteApiFactory(contextProvider, serviceProvider, sdkKeyProvider);
    }

    @Override
    public KeypassRemoteApiImpl get() {
        // Members are set after construction, so until the two setters below run, the instance has
        // null service and sdkKey.
        KeypassRemoteApiImpl instance = new KeypassRemoteApiImpl(contextProvider.get());
        KeypassRemoteApiMembersInjector.setService(instance, serviceProvider.get());
        KeypassRemoteApiMembersInjector.setSdkKey(instance, sdkKeyProvider.get());
        return instance;
    }
}
