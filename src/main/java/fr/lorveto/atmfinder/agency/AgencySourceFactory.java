/*
 * Supplies the DataSource that maps BankPointRequestParams to JsonAtmSummaryResponse, built by
 * AgencyModule.provideAgencyDataSource from an AgencySummaryApi. get pulls the api from
 * apiProvider and routes it through the static provideSource. AtmPointOfInterestSourceFactory
 * takes the same path with a String key.
 */
package fr.lorveto.atmfinder.agency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.infrastructure.AgencySummaryApi;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import javax.inject.Provider;

public final class AgencySourceFactory implements Factory<DataSource<BankPointRequestParams, JsonAtmSummaryResponse>> {
  public final AgencyModule module;

  public final Provider<AgencySummaryApi> apiProvider;

  public AgencySourceFactory(AgencyModule module, Provider<AgencySummaryApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static AgencySourceFactory create(AgencyModule module,
      Provider<AgencySummaryApi> apiProvider) {
    return new AgencySourceFactory(module, apiProvider);
  }

  public static DataSource<BankPointRequestParams, JsonAtmSummaryResponse> provideSource(
      AgencyModule module, AgencySummaryApi api) {
    // The module's data source is rejected here with NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(module.provideAgencyDataSource(api));
  }

  @Override
  public DataSource<BankPointRequestParams, JsonAtmSummaryResponse> get() {
    return provideSource(module, apiProvider.get());
  }
}
