/*
 * Dagger factory that produces the PaylibWalletApi service: get() asks its provider for a Retrofit
 * each time and passes it to NetworkModule.provideService, storing no result.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountServiceFactory implements Factory<PaylibWalletApi> {
  public final Provider<retrofit2.Retrofit> retrofitProvider;

  public AccountServiceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AccountServiceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AccountServiceFactory(retrofitProvider);
  }

  public static PaylibWalletApi provideAccountService(retrofit2.Retrofit retrofit) {
    // A null return from the module becomes a NullPointerException instead of being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.provideService(retrofit));
  }

  @Override
  public PaylibWalletApi get() {
    return provideAccountService(retrofitProvider.get());
  }
}
