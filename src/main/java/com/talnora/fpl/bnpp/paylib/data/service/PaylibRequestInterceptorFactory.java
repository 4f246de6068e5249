/*
 * Dagger factory for PaylibRequestInterceptor that holds providers for settings, Gson and Context;
 * each get call builds a new interceptor.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import android.content.Context;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaylibRequestInterceptorFactory implements Factory<PaylibRequestInterceptor> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Context> contextProvider;

  public PaylibRequestInterceptorFactory(Provider<PaylibSettings> paylibInterfaceProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static PaylibRequestInterceptorFactory create(Provider<PaylibSettings> paylibInterfaceProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new PaylibRequestInterceptorFactory(paylibInterfaceProvider, gsonProvider, contextProvider);
  }

  /**
   * Arguments follow the interceptor constructor's order: settings, then Gson, then Context.
   */
  public static PaylibRequestInterceptor newInstance(Lazy<PaylibSettings> paylibInterfaceProvider,
      Gson gson, Context context) {
    return new PaylibRequestInterceptor(paylibInterfaceProvider, gson, context);
  }

  @Override
  public PaylibRequestInterceptor get() {
    // Gson and Context are resolved right away. The settings become a DoubleCheck lazy that is
    // first resolved inside intercept and then cached for each interceptor.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider), gsonProvider.get(), contextProvider.get());
  }
}
