package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import dagger.internal.b;

/**
 * Dagger factory that builds a new EligibilityService on each get(). Each instance has its own
 * cache.
 */
public final class EligibilityServiceFactory implements b<EligibilityService> {
  public final javax.inject.a<PaylibWalletApi> walletApiProvider;

  public final javax.inject.a<PaylibSessionChecker> sessionCheckerProvider;

  public final javax.inject.a<PreferencesStore> preferencesProvider;

  public EligibilityServiceFactory(
      javax.inject.a<PaylibWalletApi> walletApiProvider,
      javax.inject.a<PaylibSessionChecker> sessionCheckerProvider,
      javax.inject.a<PreferencesStore> preferencesProvider) {
    this.walletApiProvider = walletApiProvider;
    this.sessionCheckerProvider = sessionCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EligibilityService get() {
    return newInstance(
        walletApiProvider.get(),
        sessionCheckerProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them yet.
   */
  public static EligibilityServiceFactory create(
      javax.inject.a<PaylibWalletApi> walletApiProvider,
      javax.inject.a<PaylibSessionChecker> sessionCheckerProvider,
      javax.inject.a<PreferencesStore> preferencesProvider) {
    return new EligibilityServiceFactory(walletApiProvider, sessionCheckerProvider, preferencesProvider);
  }

  /**
   * Builds the service directly from already resolved dependencies.
   */
  public static EligibilityService newInstance(
      PaylibWalletApi walletApi,
      PaylibSessionChecker sessionChecker,
      PreferencesStore preferences) {
    return new EligibilityService(walletApi, sessionChecker, preferences);
  }
}
