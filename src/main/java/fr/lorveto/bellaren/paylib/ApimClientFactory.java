/*
 * Dagger factory for AuthorizationHeaderProvider: get takes an ApimTokenProvider from the injected
 * provider and wraps it in a new header provider.
 */
package fr.lorveto.bellaren.paylib;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;

import javax.inject.Provider;

public final class ApimClientFactory implements Factory<AuthorizationHeaderProvider> {
  public final Provider<ApimTokenProvider> providerProvider;

  public ApimClientFactory(Provider<ApimTokenProvider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AuthorizationHeaderProvider get() {
    // The token provider is fetched again on every get, so whether results share one instance
    // depends on how that provider is bound.
    return newInstance(providerProvider.get());
  }

  public static ApimClientFactory create(Provider<ApimTokenProvider> providerProvider) {
    return new ApimClientFactory(providerProvider);
  }

  public static AuthorizationHeaderProvider newInstance(ApimTokenProvider provider) {
    return new AuthorizationHeaderProvider(provider);
  }
}
