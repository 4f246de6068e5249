/*
 * Dagger factory for P2PErrorInterceptor; each get call builds a new interceptor from the
 * providers given to create.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class P2PErrorInterceptorFactory implements Factory<P2PErrorInterceptor> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public final Provider<Gson> gsonProvider;

  public P2PErrorInterceptorFactory(Provider<PaylibSettings> paylibInterfaceProvider,
      Provider<Gson> gsonProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static P2PErrorInterceptorFactory create(Provider<PaylibSettings> paylibInterfaceProvider,
      Provider<Gson> gsonProvider) {
    return new P2PErrorInterceptorFactory(paylibInterfaceProvider, gsonProvider);
  }

  /**
   * Builds an interceptor directly from dependencies that are already resolved, without the
   * providers.
   */
  public static P2PErrorInterceptor newInstance(Lazy<PaylibSettings> paylibInterfaceProvider,
      Gson gson) {
    return new P2PErrorInterceptor(paylibInterfaceProvider, gson);
  }

  @Override
  public P2PErrorInterceptor get() {
    // Gson is fetched when the interceptor is built. The settings are wrapped by DoubleCheck.lazy,
    // so they are only resolved and cached on the first intercept.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider), gsonProvider.get());
  }
}
