/*
 * Bundles a NativeEngineHolder and an EngineSetupListener into one MarkerCallback object, keeping
 * both as final public references.
 */
package com.jalrilor.sdk;

public final class ApiComponents implements MarkerCallback {
    public final NativeEngineHolder apiClient;
    public final EngineSetupListener setupListener;

    public ApiComponents(NativeEngineHolder apiClient, EngineSetupListener setupListener) {
        this.apiClient = apiClient;
        this.setupListener = setupListener;
    }
}
