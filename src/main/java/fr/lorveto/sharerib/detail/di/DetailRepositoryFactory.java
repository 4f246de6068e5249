/*
 * Builds a RibDetailRepository from a data source factory, a cache manager and an error reporter,
 * passing them to the module's createRibDetailRepository. The constructor stores the module and
 * three providers. get() resolves each provider at call time and forwards everything to the static
 * provideDetailRepository, so the wiring lives in one place for callers with or without providers.
 */
package fr.lorveto.sharerib.detail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.sharerib.detail.data.RibDetailRepository;

public final class DetailRepositoryFactory implements Factory<RibDetailRepository> {
  public static RibDetailRepository provideDetailRepository(RibDetailRepositoryFactory module,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null repository leaves this method.
    return Preconditions.checkNotNullFromProvides(
        module.createRibDetailRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  public final RibDetailRepositoryFactory module;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public DetailRepositoryFactory(RibDetailRepositoryFactory module, Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RibDetailRepository get() {
    // Providers are read in argument order: data source factory, cache manager, then error
    // reporter. Nothing is cached here, so each get() calls the module again.
    return provideDetailRepository(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
