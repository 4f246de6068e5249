/*
 * Exposes one static helper that passes a CacheManager, an ErrorReporter, a DataSource keyed by
 * BankPointRequestParams and a DataSourceFactory to AgencyModule.provideAgencyRepository. It holds
 * no providers and has no get, so callers must supply arguments they have already resolved.
 */
package fr.lorveto.atmfinder.agency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.domain.AgencyRepository;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AgencyDomainFactory {
  public static AgencyRepository provideDomain(AgencyModule module, CacheManager cacheManager,
      ErrorReporter exception, DataSource<BankPointRequestParams, JsonAtmSummaryResponse> dataSource,
      DataSourceFactory network) {
    // The result is the agency.domain AgencyRepository, a different type from the agencies one,
    // and a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideAgencyRepository(cacheManager, exception, dataSource, network));
  }
}
