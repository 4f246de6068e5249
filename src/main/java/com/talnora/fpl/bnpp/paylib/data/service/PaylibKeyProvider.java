/*
 * Supplies the API key as the merchant id from PaylibSettings, read when getApiKey is called; a
 * missing settings object raises a NullPointerException with a message instead of returning a
 * value.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;

public class PaylibKeyProvider {

    public final Lazy<PaylibSettings> paylibInterfaceProvider;

    public PaylibKeyProvider(Lazy<PaylibSettings> paylibInterfaceProvider) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
    }

    public String getApiKey() {
        PaylibSettings paylibSettings = paylibInterfaceProvider.get();
        if (paylibSettings == null) {
            throw new NullPointerException("PaylibInterface is not implemented");
        } else {
            return paylibSettings.getMerchantId();
        }
    }
}
