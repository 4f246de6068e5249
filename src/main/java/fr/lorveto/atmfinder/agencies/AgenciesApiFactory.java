/*
 * Builds the AtmPointOfInterestApi binding: get resolves a Retrofit from retrofitProvider and
 * hands it, with AgenciesModule, to the static provideApi, which delegates to
 * provideAgencyService.
 */
package fr.lorveto.atmfinder.agencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agencies.infrastructure.AtmPointOfInterestApi;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AgenciesApiFactory implements Factory<AtmPointOfInterestApi> {
  public final AgenciesModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AgenciesApiFactory(AgenciesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AgenciesApiFactory create(AgenciesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AgenciesApiFactory(module, retrofitProvider);
  }

  public static AtmPointOfInterestApi provideApi(AgenciesModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null api.
    return Preconditions.checkNotNullFromProvides(module.provideAgencyService(retrofit));
  }

  @Override
  public AtmPointOfInterestApi get() {
    // Nothing is kept here; each call fetches Retrofit again and asks the module again.
    return provideApi(module, retrofitProvider.get());
  }
}
