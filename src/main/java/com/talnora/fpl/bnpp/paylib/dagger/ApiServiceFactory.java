package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MPaiementApi, built from the Retrofit bound to this provider.
 */
public final class ApiServiceFactory implements Factory<MPaiementApi> {
  public final Provider<retrofit2.u> retrofitProvider;

  public ApiServiceFactory(Provider<retrofit2.u> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(Provider<retrofit2.u> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  /**
   * Each call creates the interface again from the given Retrofit.
   */
  public static MPaiementApi provideApiService(retrofit2.u retrofit) {
    return dagger.internal.c.e(NetworkModule2.provideApiService(retrofit));
  }

  @Override
  public MPaiementApi get() {
    return provideApiService(retrofitProvider.get());
  }
}
