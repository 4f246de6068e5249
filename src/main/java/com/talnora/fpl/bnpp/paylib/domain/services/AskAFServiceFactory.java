/*
 * Dagger factory for AskAFService. create() only keeps the wallet API and eligibility service
 * providers. get() resolves both and passes them to newInstance, which calls the constructor with
 * the same argument order.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AskAFServiceFactory implements Factory<AskAFService> {
    public final Provider<PaylibWalletApi> serviceProvider;
    public final Provider<EligibilityService> sessionManagerProvider;

    public AskAFServiceFactory(Provider<PaylibWalletApi> serviceProvider, Provider<EligibilityService> sessionManagerProvider) {
        this.serviceProvider = serviceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static AskAFServiceFactory create(Provider<PaylibWalletApi> serviceProvider, Provider<EligibilityService> sessionManagerProvider) {
        return new AskAFServiceFactory(serviceProvider, sessionManagerProvider);
    }

    public static AskAFService newInstance(PaylibWalletApi paylibWalletApi, EligibilityService sessionManager) {
        return new AskAFService(paylibWalletApi, sessionManager);
    }

    @Override
    public AskAFService get() {
        // Providers are read on every get(), so each call produces a new AskAFService around
        // whatever instances the providers return.
        return newInstance(this.serviceProvider.get(), this.sessionManagerProvider.get());
    }
}
