/*
 * Dagger factory that builds an AccountService from three providers: the wallet API, the
 * eligibility service and the key store. create() only stores the providers, so nothing is
 * resolved until get() runs; get() then reads each provider and hands the values to newInstance,
 * which calls the AccountService constructor directly.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibKeyStore;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountServiceFactory implements Factory<AccountService> {
    public final Provider<PaylibWalletApi> serviceProvider;
    public final Provider<EligibilityService> helperProvider;
    public final Provider<PaylibKeyStore> storeProvider;

    public AccountServiceFactory(Provider<PaylibWalletApi> serviceProvider, Provider<EligibilityService> helperProvider, Provider<PaylibKeyStore> storeProvider) {
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
        this.storeProvider = storeProvider;
    }

    public static AccountServiceFactory create(Provider<PaylibWalletApi> serviceProvider, Provider<EligibilityService> helperProvider, Provider<PaylibKeyStore> storeProvider) {
        return new AccountServiceFactory(serviceProvider, helperProvider, storeProvider);
    }

    public static AccountService newInstance(PaylibWalletApi paylibWalletApi, EligibilityService helper, PaylibKeyStore store) {
        return new AccountService(paylibWalletApi, helper, store);
    }

    @Override
    public AccountService get() {
        // Each call resolves all three providers again, so whether the dependencies are shared or
        // fresh depends on how those providers are scoped.
        return newInstance(this.serviceProvider.get(), this.helperProvider.get(), this.storeProvider.get());
    }
}
