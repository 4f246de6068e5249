/*
 * Builds the SosCardIdsRepository by passing a data source factory, a cache manager and an error
 * reporter to ProblemIdentifyModule.createSosCardRepository. get() resolves the three providers in
 * order and calls the static method. CountryFilterInteractorFactory takes this repository type
 * together with a CountriesCallback.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.core.repository.soscard.SosCardIdsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class SosCardIdsRepositoryFactory implements Factory<SosCardIdsRepository> {
  private final ProblemIdentifyModule module;

  private final Provider<DataSourceFactory> dataSourceProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public SosCardIdsRepositoryFactory(
      ProblemIdentifyModule module,
      Provider<DataSourceFactory> dataSourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Static entry point for callers with ready values. A null module result throws a
   * NullPointerException.
   */
  public static SosCardIdsRepository provideSosCardIdsRepository(
      ProblemIdentifyModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSosCardRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public SosCardIdsRepository get() {
    // The providers are resolved again on every call.
    return provideSosCardIdsRepository(
        module, dataSourceProvider.get(), cacheProvider.get(), errorReporterProvider.get());
  }
}
