/*
 * Dagger factory for AuthService. get() reads each provider once per call and hands both values to
 * newInstance, which constructs a new AuthService every time, while create only stores the two
 * providers.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthServiceFactory implements Factory<AuthService> {
  public final Provider<P2PApi> apiServiceProvider;

  public final Provider<MPaiementApi> configServiceProvider;

  public AuthServiceFactory(Provider<P2PApi> apiServiceProvider,
      Provider<MPaiementApi> configServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public AuthService get() {
    // Provider order matches the AuthService constructor: P2P API first, configuration API second.
    return newInstance(apiServiceProvider.get(), configServiceProvider.get());
  }

  public static AuthServiceFactory create(Provider<P2PApi> apiServiceProvider,
      Provider<MPaiementApi> configServiceProvider) {
    return new AuthServiceFactory(apiServiceProvider, configServiceProvider);
  }

  public static AuthService newInstance(P2PApi apiService, MPaiementApi configService) {
    return new AuthService(apiService, configService);
  }
}
