package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the P2P transfer API, created from the Retrofit instance the provider supplies.
 */
public final class TransferServiceFactory implements Factory<P2PApi> {
  public final Provider<retrofit2.u> retrofitProvider;

  public TransferServiceFactory(Provider<retrofit2.u> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TransferServiceFactory create(Provider<retrofit2.u> retrofitProvider) {
    return new TransferServiceFactory(retrofitProvider);
  }

  /**
   * Each call asks ServiceModule for a new service object from the given Retrofit.
   */
  public static P2PApi provideTransferService(retrofit2.u retrofit) {
    return dagger.internal.c.e(ServiceModule.provideService(retrofit));
  }

  @Override
  public P2PApi get() {
    return provideTransferService(retrofitProvider.get());
  }
}
