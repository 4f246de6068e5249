/*
 * Dagger factory for MPaiementInterceptor. create stores the settings provider, and each get call
 * builds a new interceptor through newInstance.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MPaiementInterceptorFactory implements Factory<MPaiementInterceptor> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public MPaiementInterceptorFactory(Provider<PaylibSettings> paylibInterfaceProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
  }

  public static MPaiementInterceptorFactory create(Provider<PaylibSettings> paylibInterfaceProvider) {
    return new MPaiementInterceptorFactory(paylibInterfaceProvider);
  }

  public static MPaiementInterceptor newInstance(Lazy<PaylibSettings> paylibInterfaceProvider) {
    return new MPaiementInterceptor(paylibInterfaceProvider);
  }

  @Override
  public MPaiementInterceptor get() {
    // DoubleCheck.lazy puts off the settings lookup until the interceptor first calls get, then
    // caches that object for this interceptor.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider));
  }
}
