/*
 * Passes a package name to StringHolder; provideSessionManager returns its argument unchanged,
 * typed as the interface.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public class ProviderModule extends StringHolder {
    public ProviderModule(String packageName) {
        super(packageName);
    }

    public static KeypassRemoteApi provideSessionManager(KeypassRemoteApiImpl service) {
        return service;
    }
}
