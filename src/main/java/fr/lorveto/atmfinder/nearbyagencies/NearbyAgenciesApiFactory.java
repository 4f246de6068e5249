/*
 * Produces the AtmSummaryApi service by calling NearbyAgenciesModule.provideService with a
 * Retrofit instance drawn from the stored provider on every get() call. The module is held as a
 * plain instance, so the same module object serves every call, while Retrofit is resolved anew
 * each time.
 */
package fr.lorveto.atmfinder.nearbyagencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.AtmSummaryApi;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NearbyAgenciesApiFactory implements Factory<AtmSummaryApi> {
  /**
   * Shared by all get() calls; because provideService is an instance method, this field must be
   * non-null.
   */
  public final NearbyAgenciesModule module;

  public final Provider<Retrofit> retrofitProvider;

  public NearbyAgenciesApiFactory(NearbyAgenciesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NearbyAgenciesApiFactory create(NearbyAgenciesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NearbyAgenciesApiFactory(module, retrofitProvider);
  }

  public static AtmSummaryApi newInstance(NearbyAgenciesModule instance, Retrofit retrofit) {
    // The module's provideService result passes through Preconditions.checkNotNullFromProvides, so it must not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
  }

  @Override
  public AtmSummaryApi get() {
    return newInstance(module, retrofitProvider.get());
  }
}
