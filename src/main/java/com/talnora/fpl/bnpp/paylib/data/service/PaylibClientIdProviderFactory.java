/*
 * Dagger factory for PaylibClientIdProvider; create stores the settings provider, and each get
 * returns a new provider instance.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaylibClientIdProviderFactory implements Factory<PaylibClientIdProvider> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public PaylibClientIdProviderFactory(Provider<PaylibSettings> paylibInterfaceProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
  }

  public static PaylibClientIdProviderFactory create(Provider<PaylibSettings> paylibInterfaceProvider) {
    return new PaylibClientIdProviderFactory(paylibInterfaceProvider);
  }

  public static PaylibClientIdProvider newInstance(Lazy<PaylibSettings> paylibInterfaceProvider) {
    return new PaylibClientIdProvider(paylibInterfaceProvider);
  }

  @Override
  public PaylibClientIdProvider get() {
    // DoubleCheck.lazy defers resolving PaylibSettings until getClientId first runs, then reuses
    // that object for this instance.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider));
  }
}
