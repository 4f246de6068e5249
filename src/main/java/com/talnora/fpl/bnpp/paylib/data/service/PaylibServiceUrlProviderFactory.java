/*
 * Dagger factory for PaylibServiceUrlProvider; create stores the settings provider, and each get
 * returns a new URL provider.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaylibServiceUrlProviderFactory implements Factory<PaylibServiceUrlProvider> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public PaylibServiceUrlProviderFactory(Provider<PaylibSettings> paylibInterfaceProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
  }

  public static PaylibServiceUrlProviderFactory create(
      Provider<PaylibSettings> paylibInterfaceProvider) {
    return new PaylibServiceUrlProviderFactory(paylibInterfaceProvider);
  }

  public static PaylibServiceUrlProvider newInstance(Lazy<PaylibSettings> paylibInterfaceProvider) {
    return new PaylibServiceUrlProvider(paylibInterfaceProvider);
  }

  @Override
  public PaylibServiceUrlProvider get() {
    // DoubleCheck.lazy defers resolving PaylibSettings until getServiceUrl first runs, then caches
    // it for this instance.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider));
  }
}
