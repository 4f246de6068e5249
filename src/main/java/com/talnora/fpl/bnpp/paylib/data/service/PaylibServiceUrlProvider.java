/*
 * Supplies the service URL as the merchant id from PaylibSettings, read when getServiceUrl is
 * called. This is the same value PaylibKeyProvider returns. A missing settings object raises a
 * NullPointerException with a message.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;

public class PaylibServiceUrlProvider {

    public final Lazy<PaylibSettings> paylibInterfaceProvider;

    public PaylibServiceUrlProvider(Lazy<PaylibSettings> paylibInterfaceProvider) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
    }

    public String getServiceUrl() {
        PaylibSettings paylibSettings = paylibInterfaceProvider.get();
        if (paylibSettings == null) {
            throw new NullPointerException("PaylibInterface is not implemented");
        } else {
            return paylibSettings.getMerchantId();
        }
    }
}
