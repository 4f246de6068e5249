/*
 * Sets the SDK service and key on a KeypassRemoteApiImpl after construction in one of two ways.
 * The static setters are used by the factory with values it has already fetched. injectMembers
 * pulls fresh values from the stored providers. injectMembers casts its argument, so any other
 * type throws ClassCastException.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.activation.high.TrustSdk;

public final class KeypassRemoteApiMembersInjector {

    private javax.inject.Provider<TrustSdk> serviceProvider;

    private javax.inject.Provider<String> sdkKeyProvider;

    public KeypassRemoteApiMembersInjector(javax.inject.Provider<TrustSdk> serviceProvider, javax.inject.Provider<String> sdkKeyProvider) {
        this.serviceProvider = serviceProvider;
        this.sdkKeyProvider = sdkKeyProvider;
    }

    public static void setService(KeypassRemoteApiImpl instance, TrustSdk service) {
        instance.service = service;
    }

    public static void setSdkKey(KeypassRemoteApiImpl instance, String sdkKey) {
        instance.sdkKey = sdkKey;
    }

    public void injectMembers(Object instance) {
        KeypassRemoteApiImpl keypassRemoteApiImpl = (KeypassRemoteApiImpl) instance;
        keypassRemoteApiImpl.service = serviceProvider.get();
        keypassRemoteApiImpl.sdkKey = sdkKeyProvider.get();
    }
}
