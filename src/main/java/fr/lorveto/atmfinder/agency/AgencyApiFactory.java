/*
 * Supplies the AgencySummaryApi: get fetches a Retrofit from retrofitProvider and hands it, with
 * AgencyModule, to the static provideApi, which delegates to provideAgencySummaryService.
 */
package fr.lorveto.atmfinder.agency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryApi;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AgencyApiFactory implements Factory<AgencySummaryApi> {
  public final AgencyModule module;

  public final Provider<Retrofit> retrofitProvider;

  public AgencyApiFactory(AgencyModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AgencyApiFactory create(AgencyModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AgencyApiFactory(module, retrofitProvider);
  }

  public static AgencySummaryApi provideApi(AgencyModule module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at the point
    // of creation.
    return Preconditions.checkNotNullFromProvides(module.provideAgencySummaryService(retrofit));
  }

  @Override
  public AgencySummaryApi get() {
    // Every call asks the module again, because this class keeps no instance.
    return provideApi(module, retrofitProvider.get());
  }
}
