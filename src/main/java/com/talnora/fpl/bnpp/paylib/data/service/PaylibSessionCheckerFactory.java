/*
 * Dagger factory for PaylibSessionChecker; create stores the settings and storage providers, and
 * each get builds a new checker.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaylibSessionCheckerFactory implements Factory<PaylibSessionChecker> {
  public final Provider<PaylibSettings> paylibInterfaceProvider;

  public final Provider<PreferencesStore> storageProvider;

  public PaylibSessionCheckerFactory(Provider<PaylibSettings> paylibInterfaceProvider,
      Provider<PreferencesStore> storageProvider) {
    this.paylibInterfaceProvider = paylibInterfaceProvider;
    this.storageProvider = storageProvider;
  }

  public static PaylibSessionCheckerFactory create(Provider<PaylibSettings> paylibInterfaceProvider,
      Provider<PreferencesStore> storageProvider) {
    return new PaylibSessionCheckerFactory(paylibInterfaceProvider, storageProvider);
  }

  /**
   * Direct construction from a ready Lazy and store; get goes through this method.
   */
  public static PaylibSessionChecker newInstance(Lazy<PaylibSettings> paylibInterfaceProvider,
      PreferencesStore storage) {
    return new PaylibSessionChecker(paylibInterfaceProvider, storage);
  }

  @Override
  public PaylibSessionChecker get() {
    // The store is resolved when the checker is built. The settings lazy resolves PaylibSettings
    // on the checker's first readiness lookup and caches it after that.
    return newInstance(DoubleCheck.lazy(paylibInterfaceProvider), storageProvider.get());
  }
}
