/*
 * Builds the Initializable that AppModule.provideRepositoryManager assembles from a
 * NetworkConfigurator, a DataSourceFactory and an EndpointListener. Each dependency is held as a
 * Provider and resolved only inside get(), left to right in that order. Upstream bindings are
 * therefore created when the Initializable is requested, and an exception from an earlier one
 * stops the later ones from being built.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.Initializable;
import fr.lorveto.android.common.NetworkConfigurator;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.EndpointResolver.EndpointListener;
import javax.inject.Provider;

public final class ProvideNetworkClient implements Factory<Initializable> {
  public final AppModule component;

  public final Provider<NetworkConfigurator> firstProvider;

  public final Provider<DataSourceFactory> datasourceProvider;

  /**
   * Despite its name, this Provider yields an EndpointListener and feeds the third argument of
   * provideRepositoryManager.
   */
  public final Provider<EndpointListener> networkCacheProvider;

  public ProvideNetworkClient(AppModule component, Provider<NetworkConfigurator> firstProvider,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<EndpointListener> networkCacheProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.datasourceProvider = datasourceProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  @Override
  public Initializable get() {
    return provide(component, firstProvider.get(), datasourceProvider.get(),
        networkCacheProvider.get());
  }

  public static ProvideNetworkClient create(AppModule component,
      Provider<NetworkConfigurator> firstProvider, Provider<DataSourceFactory> datasourceProvider,
      Provider<EndpointListener> networkCacheProvider) {
    return new ProvideNetworkClient(component, firstProvider, datasourceProvider,
        networkCacheProvider);
  }

  public static Initializable provide(AppModule instance,
      NetworkConfigurator networkConfigurator, DataSourceFactory dataSourceFactory,
      EndpointListener networkCache) {
    // Direct callers can pass resolved objects here and skip the Provider fields, and a null
    // Initializable from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRepositoryManager(networkConfigurator, dataSourceFactory, networkCache));
  }
}
