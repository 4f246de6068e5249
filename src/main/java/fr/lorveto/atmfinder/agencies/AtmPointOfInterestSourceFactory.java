/*
 * Supplies the DataSource that maps a String key to a JsonAtmPointOfInterestResponse, built by
 * AgenciesModule.provideAgencyDataSource from an AtmPointOfInterestApi. get pulls the api from
 * apiProvider and routes it through the static provideSource, which can also be called directly
 * when the api is already at hand.
 */
package fr.lorveto.atmfinder.agencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agencies.infrastructure.AtmPointOfInterestApi;
import fr.lorveto.atmfinder.agencies.infrastructure.JsonAtmPointOfInterestResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import javax.inject.Provider;

public final class AtmPointOfInterestSourceFactory implements Factory<DataSource<String, JsonAtmPointOfInterestResponse>> {
  public final AgenciesModule module;

  public final Provider<AtmPointOfInterestApi> apiProvider;

  public AtmPointOfInterestSourceFactory(AgenciesModule module,
      Provider<AtmPointOfInterestApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static AtmPointOfInterestSourceFactory create(AgenciesModule module,
      Provider<AtmPointOfInterestApi> apiProvider) {
    return new AtmPointOfInterestSourceFactory(module, apiProvider);
  }

  public static DataSource<String, JsonAtmPointOfInterestResponse> provideSource(
      AgenciesModule module, AtmPointOfInterestApi api) {
    // A null from the module raises NullPointerException here instead of being handed on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.provideAgencyDataSource(api));
  }

  @Override
  public DataSource<String, JsonAtmPointOfInterestResponse> get() {
    return provideSource(module, apiProvider.get());
  }
}
