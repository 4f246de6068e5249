/*
 * Builds the BankPointRepository binding from a CacheManager, an ErrorReporter, a DataSource that
 * maps BankPointRequestParams to JsonAtmSummaryResponse, and a DataSourceFactory. get resolves the
 * four providers and hands them, with AgencyModule, to the static provideRepository, which
 * forwards them to provideAgencyLookup and null-checks the result. It takes the same four inputs
 * as AgencyDomainFactory and AgencyServiceFactory. Unlike them, it implements Factory and stores
 * providers, so it can be built through create and resolve its inputs only when get is called.
 */
package fr.lorveto.atmfinder.agency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.atmfinder.agency.domain.BankPointRepository;
import fr.lorveto.atmfinder.agency.domain.BankPointRequestParams;
import fr.lorveto.atmfinder.agency.infrastructure.JsonAtmSummaryResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class AgencyRepositoryFactory implements Factory<BankPointRepository> {
  public final AgencyModule module;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  /**
   * Keyed by BankPointRequestParams, this is the same DataSource type that AgencySourceFactory
   * produces.
   */
  public final Provider<DataSource<BankPointRequestParams, JsonAtmSummaryResponse>> sourceProvider;

  public final Provider<DataSourceFactory> networkProvider;

  public AgencyRepositoryFactory(
      AgencyModule module,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<DataSource<BankPointRequestParams, JsonAtmSummaryResponse>> sourceProvider,
      Provider<DataSourceFactory> networkProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
    this.sourceProvider = sourceProvider;
    this.networkProvider = networkProvider;
  }

  public static AgencyRepositoryFactory create(AgencyModule module,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<DataSource<BankPointRequestParams, JsonAtmSummaryResponse>> sourceProvider,
      Provider<DataSourceFactory> networkProvider) {
    return new AgencyRepositoryFactory(
        module, cacheProvider, exceptionProvider, sourceProvider, networkProvider);
  }

  public static BankPointRepository provideRepository(AgencyModule module,
      CacheManager cacheManager, ErrorReporter exception,
      DataSource<BankPointRequestParams, JsonAtmSummaryResponse> dataSource,
      DataSourceFactory network) {
    // NullPointerException is thrown if provideAgencyLookup returns null, so a missing repository
    // fails when it is created rather than on first use.
    return Preconditions.checkNotNullFromProvides(
        module.provideAgencyLookup(cacheManager, exception, dataSource, network));
  }

  @Override
  public BankPointRepository get() {
    // Argument expressions run left to right, so cacheProvider is asked first and networkProvider
    // last.
    return provideRepository(
        module,
        cacheProvider.get(),
        exceptionProvider.get(),
        sourceProvider.get(),
        networkProvider.get());
  }
}
