/*
 * Dependency-injection factory for EligibilityService. get reads each provider at call time and
 * builds a new service per call, so nothing is reused here and each instance builds its own
 * eligibility cache; create wraps the providers, and newInstance calls the constructor directly.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibSessionChecker;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import dagger.internal.Factory;

public final class EligibilityServiceFactory implements Factory<EligibilityService> {
  /**
   * Providers are read only in get, never in the constructor, so building the factory creates no
   * dependency.
   */
  public final javax.inject.Provider<PaylibWalletApi> walletApiProvider;

  public final javax.inject.Provider<PaylibSessionChecker> sessionCheckerProvider;

  public final javax.inject.Provider<PreferencesStore> preferencesProvider;

  public EligibilityServiceFactory(
      javax.inject.Provider<PaylibWalletApi> walletApiProvider,
      javax.inject.Provider<PaylibSessionChecker> sessionCheckerProvider,
      javax.inject.Provider<PreferencesStore> preferencesProvider) {
    this.walletApiProvider = walletApiProvider;
    this.sessionCheckerProvider = sessionCheckerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EligibilityService get() {
    // Provider values go in constructor order: wallet API, session checker, then preferences.
    return newInstance(
        walletApiProvider.get(),
        sessionCheckerProvider.get(),
        preferencesProvider.get());
  }

  public static EligibilityServiceFactory create(
      javax.inject.Provider<PaylibWalletApi> walletApiProvider,
      javax.inject.Provider<PaylibSessionChecker> sessionCheckerProvider,
      javax.inject.Provider<PreferencesStore> preferencesProvider) {
    return new EligibilityServiceFactory(walletApiProvider, sessionCheckerProvider, preferencesProvider);
  }

  /**
   * The constructor reads the manager's settings, so calling this before settings exist throws
   * NullPointerException.
   */
  public static EligibilityService newInstance(
      PaylibWalletApi walletApi,
      PaylibSessionChecker sessionChecker,
      PreferencesStore preferences) {
    return new EligibilityService(walletApi, sessionChecker, preferences);
  }
}
