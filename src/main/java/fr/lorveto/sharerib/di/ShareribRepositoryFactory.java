/*
 * Builds a RibListRepository by giving a data source factory, a cache manager and an error
 * reporter to the RibModule's createRibRepository. The constructor keeps the module and one
 * provider per dependency. get() resolves those providers and delegates to the static
 * provideRepository, which is also callable directly with ready instances.
 */
package fr.lorveto.sharerib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.sharerib.data.RibListRepository;

public final class ShareribRepositoryFactory implements Factory<RibListRepository> {
  public static RibListRepository provideRepository(RibModule module,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // A null repository from the module is turned into a NullPointerException here rather than
    // being passed on.
    return Preconditions.checkNotNullFromProvides(module.createRibRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  public final RibModule module;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public ShareribRepositoryFactory(RibModule module, Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RibListRepository get() {
    // Each call resolves all three providers afresh and asks the module again; no result is kept
    // between calls.
    return provideRepository(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }
}
