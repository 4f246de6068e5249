/*
 * Supplies the client id as the environment value from PaylibSettings, read when getClientId is
 * called; a missing settings object raises a NullPointerException with a message instead of
 * returning a value.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;

public class PaylibClientIdProvider {

    public final Lazy<PaylibSettings> paylibInterfaceProvider;

    public PaylibClientIdProvider(Lazy<PaylibSettings> paylibInterfaceProvider) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
    }

    public String getClientId() {
        PaylibSettings paylibSettings = paylibInterfaceProvider.get();
        if (paylibSettings == null) {
            throw new NullPointerException("PaylibInterface is not implemented");
        } else {
            return paylibSettings.getEnvironment();
        }
    }
}
