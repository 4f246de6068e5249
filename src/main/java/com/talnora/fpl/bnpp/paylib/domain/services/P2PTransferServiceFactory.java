/*
 * Dagger factory for P2PTransferService. get() asks each of the five providers for a value once
 * per call and passes them to newInstance, which constructs a new service every time, while create
 * only stores the providers. The service constructor builds its transfer-list chain through
 * AuthService right away, so the AuthService provider must yield a non-null instance.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class P2PTransferServiceFactory implements Factory<P2PTransferService> {
  public final Provider<P2PApi> apiServiceProvider;

  public final Provider<AuthService> authServiceProvider;

  /**
   * Supplies the service whose eligibility response gates every accounts request.
   */
  public final Provider<EligibilityService> eligibilityServiceProvider;

  public final Provider<MPaiementApi> configServiceProvider;

  public final Provider<AbstractPaylibConfiguration> paymentApiProvider;

  public P2PTransferServiceFactory(Provider<P2PApi> apiServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<EligibilityService> eligibilityServiceProvider,
      Provider<MPaiementApi> configServiceProvider,
      Provider<AbstractPaylibConfiguration> paymentApiProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.eligibilityServiceProvider = eligibilityServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.paymentApiProvider = paymentApiProvider;
  }

  @Override
  public P2PTransferService get() {
    // Argument order matches the constructor: P2P API, AuthService, EligibilityService,
    // configuration API, then paylib configuration; the providers are read in that order.
    return newInstance(apiServiceProvider.get(), authServiceProvider.get(), eligibilityServiceProvider.get(), configServiceProvider.get(), paymentApiProvider.get());
  }

  public static P2PTransferServiceFactory create(Provider<P2PApi> apiServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<EligibilityService> eligibilityServiceProvider,
      Provider<MPaiementApi> configServiceProvider,
      Provider<AbstractPaylibConfiguration> paymentApiProvider) {
    return new P2PTransferServiceFactory(apiServiceProvider, authServiceProvider, eligibilityServiceProvider, configServiceProvider, paymentApiProvider);
  }

  public static P2PTransferService newInstance(P2PApi apiService, AuthService authService,
      EligibilityService eligibilityService, MPaiementApi configService,
      AbstractPaylibConfiguration paymentApi) {
    // Builds the service directly, bypassing the providers, for callers that already hold all five
    // dependencies.
    return new P2PTransferService(apiService, authService, eligibilityService, configService, paymentApi);
  }
}
