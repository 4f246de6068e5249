/*
 * Dagger Factory that yields a RibListRepository from RibDataModule.ribListRepository, using a
 * data source factory, a cache manager and an error reporter. Each get() resolves all three
 * providers again and passes them in the constructor's order, and checkNotNullFromProvides throws
 * if the module returns null.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.repository.rib.RibListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RibRemoteRepositoryFactory implements Factory<RibListRepository> {
  /**
   * Same module type as RibRepositoryFactory, which adds a FeatureFlipper to these three inputs.
   */
  private final RibDataModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public RibRemoteRepositoryFactory(
      RibDataModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public RibListRepository get() {
    return ribListRepository(
        module,
        dataSourceFactoryProvider.get(),
        cacheManagerProvider.get(),
        errorReporterProvider.get());
  }

  public static RibListRepository ribListRepository(
      RibDataModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.ribListRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
