/*
 * Dagger factory for the EndpointResolver binding that needs only CommonModule. get() delegates to
 * provideNetworkOptions through the static proxy, which throws NullPointerException instead of
 * returning null. No result is kept between calls.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.EndpointResolver;

public final class NetworkConfigFactory2 implements Factory<EndpointResolver> {
  public final CommonModule module;

  public NetworkConfigFactory2(CommonModule module) {
    this.module = module;
  }

  @Override
  public EndpointResolver get() {
    return proxyProvideNetworkConfig(module);
  }

  public static NetworkConfigFactory2 create(CommonModule module) {
    return new NetworkConfigFactory2(module);
  }

  public static EndpointResolver proxyProvideNetworkConfig(CommonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkOptions());
  }
}
