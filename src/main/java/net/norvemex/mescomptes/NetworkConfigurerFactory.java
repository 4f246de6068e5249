/*
 * Wraps AppNetworkModule as a provider. Both get and the static provideNetworkConfigurer call
 * createOkHttpConfigurer on the module and pass the result through checkNotNullFromProvides, which
 * rejects a null configurer.
 */
package net.norvemex.mescomptes;

import dagger.internal.Factory;

import fr.lorveto.android.common.OkHttpClientConfigurer;

public final class NetworkConfigurerFactory implements Factory<OkHttpClientConfigurer> {
  public final AppNetworkModule module;

  public NetworkConfigurerFactory(AppNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClientConfigurer get() {
    return provideNetworkConfigurer(module);
  }

  public static NetworkConfigurerFactory create(AppNetworkModule module) {
    return new NetworkConfigurerFactory(module);
  }

  public static OkHttpClientConfigurer provideNetworkConfigurer(AppNetworkModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createOkHttpConfigurer());
  }
}
