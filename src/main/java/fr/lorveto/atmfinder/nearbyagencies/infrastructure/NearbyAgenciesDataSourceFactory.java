/*
 * Creates a new NearbyAgenciesDataSource around an AtmSummaryApi on each get() call, taking the
 * API from the single stored provider and building the source through newInstance.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NearbyAgenciesDataSourceFactory implements Factory<NearbyAgenciesDataSource> {
  public final Provider<AtmSummaryApi> apiProvider;

  public NearbyAgenciesDataSourceFactory(Provider<AtmSummaryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static NearbyAgenciesDataSourceFactory create(Provider<AtmSummaryApi> apiProvider) {
    return new NearbyAgenciesDataSourceFactory(apiProvider);
  }

  public static NearbyAgenciesDataSource newInstance(AtmSummaryApi api) {
    return new NearbyAgenciesDataSource(api);
  }

  @Override
  public NearbyAgenciesDataSource get() {
    // The API is fetched at call time, not when the factory is built.
    return newInstance(apiProvider.get());
  }
}
