/*
 * Dagger factory producing the MPaiementApi service: get() fetches a Retrofit from the provider
 * and passes it to NetworkModule2.provideApiService, which calls retrofit.create. Nothing is
 * cached here, so each call creates a new service proxy.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<MPaiementApi> {
  public final Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static MPaiementApi provideApiService(retrofit2.Retrofit retrofit) {
    // A null from the module raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule2.provideApiService(retrofit));
  }

  @Override
  public MPaiementApi get() {
    return provideApiService(retrofitProvider.get());
  }
}
