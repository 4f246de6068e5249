/*
 * Builds CardEligibilityService instances for dependency injection, from two providers for the
 * wallet API and the eligibility repository. create only stores the providers.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardEligibilityServiceFactory implements Factory<CardEligibilityService> {
  public final Provider<PaylibWalletApi> serviceProvider;

  public final Provider<EligibilityService> repositoryProvider;

  public CardEligibilityServiceFactory(Provider<PaylibWalletApi> serviceProvider,
      Provider<EligibilityService> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CardEligibilityService get() {
    // Each call reads both providers again and always constructs a new service.
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static CardEligibilityServiceFactory create(Provider<PaylibWalletApi> serviceProvider,
      Provider<EligibilityService> repositoryProvider) {
    return new CardEligibilityServiceFactory(serviceProvider, repositoryProvider);
  }

  public static CardEligibilityService newInstance(PaylibWalletApi service, EligibilityService repository) {
    return new CardEligibilityService(service, repository);
  }
}
