/*
 * Dagger Factory that yields a RibPdfRepository from RibDataModule.ribPdfRepository. It feeds the
 * module six dependencies: a data source factory, a cache manager, an error reporter, a feature
 * flipper, an application name and a session store. Each get() resolves every provider again and
 * passes the values in the constructor's order. checkNotNullFromProvides turns a null module
 * result into an exception.
 */
package fr.lorveto.android.common.rib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.repository.rib.pdf.RibPdfRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

public final class RibPdfRepositoryFactory implements Factory<RibPdfRepository> {
  private final RibDataModule module;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  /**
   * Supplies the ErrorReporter; the sibling rib factories call the same provider
   * errorReporterProvider.
   */
  private final Provider<ErrorReporter> exceptionMapperProvider;

  private final Provider<FeatureFlipper> featureFlipperProvider;

  private final Provider<ApplicationName> applicationNameProvider;

  /**
   * Of the rib repository factories here, only this one needs a SessionStore.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public RibPdfRepositoryFactory(
      RibDataModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> exceptionMapperProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<ApplicationName> applicationNameProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public RibPdfRepository get() {
    // Each provider has a distinct type, so passing values in the wrong order would fail to
    // compile rather than silently mix them up.
    return ribPdfRepository(
        module,
        dataSourceFactoryProvider.get(),
        cacheManagerProvider.get(),
        exceptionMapperProvider.get(),
        featureFlipperProvider.get(),
        applicationNameProvider.get(),
        sessionStoreProvider.get());
  }

  public static RibPdfRepository ribPdfRepository(
      RibDataModule module,
      DataSourceFactory dataSourceFactory,
      CacheManager cacheManager,
      ErrorReporter exceptionMapper,
      FeatureFlipper featureFlipper,
      ApplicationName applicationName,
      SessionStore sessionStore) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.ribPdfRepository(
            dataSourceFactory,
            cacheManager,
            exceptionMapper,
            featureFlipper,
            applicationName,
            sessionStore));
  }
}
