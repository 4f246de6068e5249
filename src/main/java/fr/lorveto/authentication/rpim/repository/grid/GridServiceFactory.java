/*
 * Dagger factory that wraps an EndpointResolver into a new GridUrlBuilder on each get(); that
 * builder is the service object GridDataSourceFactory2 hands to the module when creating the grid
 * data source.
 */
package fr.lorveto.authentication.rpim.repository.grid;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.EndpointResolver;
import javax.inject.Provider;

public final class GridServiceFactory implements Factory<GridUrlBuilder> {
  public final Provider<EndpointResolver> networkProvider;

  public GridServiceFactory(Provider<EndpointResolver> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public GridUrlBuilder get() {
    return newInstance(networkProvider.get());
  }

  public static GridServiceFactory create(Provider<EndpointResolver> networkProvider) {
    return new GridServiceFactory(networkProvider);
  }

  public static GridUrlBuilder newInstance(EndpointResolver network) {
    return new GridUrlBuilder(network);
  }
}
