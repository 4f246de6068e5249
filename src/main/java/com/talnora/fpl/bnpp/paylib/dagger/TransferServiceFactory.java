/*
 * Dagger factory for the P2PApi service: each get() takes a Retrofit from its provider and passes
 * it to ServiceModule.provideService, keeping no result between calls.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferServiceFactory implements Factory<P2PApi> {
  public final Provider<retrofit2.Retrofit> retrofitProvider;

  public TransferServiceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static TransferServiceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new TransferServiceFactory(retrofitProvider);
  }

  public static P2PApi provideTransferService(retrofit2.Retrofit retrofit) {
    // A null from ServiceModule.provideService becomes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceModule.provideService(retrofit));
  }

  @Override
  public P2PApi get() {
    return provideTransferService(retrofitProvider.get());
  }
}
