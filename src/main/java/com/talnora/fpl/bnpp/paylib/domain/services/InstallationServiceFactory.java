/*
 * Dependency-injection factory for InstallationService: get resolves all four providers on each
 * call and builds a new service, create wraps the providers, and newInstance calls the constructor
 * directly for callers that already hold the dependencies.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.internal.Factory;

public final class InstallationServiceFactory implements Factory<InstallationService> {
  /**
   * Providers are stored unread; building the factory creates none of the dependencies.
   */
  public final javax.inject.Provider<PaylibWalletApi> walletApiProvider;

  public final javax.inject.Provider<EligibilityService> eligibilityServiceProvider;

  public final javax.inject.Provider<CardEligibilityService> cardEligibilityServiceProvider;

  public final javax.inject.Provider<ErrorMessageMapper> errorMessageMapperProvider;

  public InstallationServiceFactory(
      javax.inject.Provider<PaylibWalletApi> walletApiProvider,
      javax.inject.Provider<EligibilityService> eligibilityServiceProvider,
      javax.inject.Provider<CardEligibilityService> cardEligibilityServiceProvider,
      javax.inject.Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    this.walletApiProvider = walletApiProvider;
    this.eligibilityServiceProvider = eligibilityServiceProvider;
    this.cardEligibilityServiceProvider = cardEligibilityServiceProvider;
    this.errorMessageMapperProvider = errorMessageMapperProvider;
  }

  @Override
  public InstallationService get() {
    // Each call resolves eligibilityServiceProvider again, and whether the same
    // EligibilityService, and so the same eligibility cache, comes back depends on that provider's
    // scope.
    return newInstance(
        walletApiProvider.get(),
        eligibilityServiceProvider.get(),
        cardEligibilityServiceProvider.get(),
        errorMessageMapperProvider.get());
  }

  public static InstallationServiceFactory create(
      javax.inject.Provider<PaylibWalletApi> walletApiProvider,
      javax.inject.Provider<EligibilityService> eligibilityServiceProvider,
      javax.inject.Provider<CardEligibilityService> cardEligibilityServiceProvider,
      javax.inject.Provider<ErrorMessageMapper> errorMessageMapperProvider) {
    return new InstallationServiceFactory(
        walletApiProvider,
        eligibilityServiceProvider,
        cardEligibilityServiceProvider,
        errorMessageMapperProvider);
  }

  /**
   * Passes the arguments straight to the constructor with no providers involved.
   */
  public static InstallationService newInstance(
      PaylibWalletApi walletApi,
      EligibilityService eligibilityService,
      CardEligibilityService cardEligibilityService,
      ErrorMessageMapper errorMessageMapper) {
    return new InstallationService(
        walletApi,
        eligibilityService,
        cardEligibilityService,
        errorMessageMapper);
  }
}
