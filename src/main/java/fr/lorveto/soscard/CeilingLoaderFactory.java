/*
 * Produces the CeilingLoader by calling CardDetectProblemModule.createCeilingRepository with a
 * data source factory, a cache manager and an error reporter. The providers are stored at
 * construction and resolved only in get(). ProblemeIdentifieInteractorFactory takes a
 * CeilingLoader among its inputs.
 */
package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CeilingLoader;

import javax.inject.Provider;

public final class CeilingLoaderFactory implements Factory<CeilingLoader> {
  private final CardDetectProblemModule module;

  private final Provider<DataSourceFactory> datasourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public CeilingLoaderFactory(
      CardDetectProblemModule module, Provider<DataSourceFactory> datasourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.datasourceFactoryProvider = datasourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  /**
   * Static entry point for callers that already hold the three values. A null module result throws
   * a NullPointerException.
   */
  public static CeilingLoader provideCeilingLoader(
       CardDetectProblemModule module, DataSourceFactory datasourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCeilingRepository(datasourceFactory, cacheManager, errorReporter));
  }

  @Override
  public CeilingLoader get() {
    // The providers are resolved left to right on each call, and no result is kept between calls.
    return provideCeilingLoader(
        module, datasourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
