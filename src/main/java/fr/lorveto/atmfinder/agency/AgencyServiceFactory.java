/*
 * Offers one static helper that turns a CacheManager, an ErrorReporter, a DataSource keyed by
 * BankPointRequestParams and a DataSourceFactory into an AgencyServicesRepository through
 * AgencyModule.provideAgencyService. With no providers and no get, it relies on the caller to
 * resolve every argument first, and a null module result raises NullPointerException.
 */
package fr.lorveto.atmfinder.agency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.domain.services.AgencyServicesRepository;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AgencyServiceFactory {
  public static AgencyServicesRepository provideService(AgencyModule module, CacheManager cacheManager,
      ErrorReporter exception, DataSource<BankPointRequestParams, JsonAtmSummaryResponse> dataSource,
      DataSourceFactory network) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAgencyService(cacheManager, exception, dataSource, network));
  }
}
