/*
 * Dagger Factory that yields the RibRepository consumed by RibInteractorFactory, built through
 * RibDataModule.ribRepository from a data source factory, a cache manager, an error reporter and a
 * feature flipper. Each get() resolves the four providers again and passes them in the
 * constructor's order, and a null module result throws.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class RibRepositoryFactory implements Factory<RibRepository> {
  private final RibDataModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  /**
   * The feature flipper is the one input this factory has beyond RibRemoteRepositoryFactory's.
   */
  private final Provider<FeatureFlipper> featureFlipperProvider;

  public RibRepositoryFactory(
      RibDataModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<FeatureFlipper> featureFlipperProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.featureFlipperProvider = featureFlipperProvider;
  }

  @Override
  public RibRepository get() {
    return ribRepository(
        module,
        dataSourceFactoryProvider.get(),
        cacheManagerProvider.get(),
        errorReporterProvider.get(),
        featureFlipperProvider.get());
  }

  public static RibRepository ribRepository(
      RibDataModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter errorReporter,
      FeatureFlipper featureFlipper) {
    // Throws NullPointerException when the module returns null, so RibInteractorFactory never
    // receives a null repository.
    return Preconditions.checkNotNullFromProvides(
        module.ribRepository(dataSourceFactory, cacheManager, errorReporter, featureFlipper));
  }
}
