/*
 * Dagger factory for PaylibKeyProvider; create stores the settings provider, and each get returns
 * a new key provider.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaylibKeyProviderFactory implements Factory<PaylibKeyProvider> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public PaylibKeyProviderFactory(Provider<PaylibSettings> paylibInterfaceProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
  }

  public static PaylibKeyProviderFactory create(Provider<PaylibSettings> paylibInterfaceProvider) {
    return new PaylibKeyProviderFactory(paylibInterfaceProvider);
  }

  public static PaylibKeyProvider newInstance(Lazy<PaylibSettings> paylibInterfaceProvider) {
    return new PaylibKeyProvider(paylibInterfaceProvider);
  }

  @Override
  public PaylibKeyProvider get() {
    // DoubleCheck.lazy defers resolving PaylibSettings until getApiKey first runs, then caches it
    // for this instance.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider));
  }
}
