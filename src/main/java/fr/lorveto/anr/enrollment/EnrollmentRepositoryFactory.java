/*
 * Supplies an AnrEligibilityRepository by resolving a DataSourceFactory, a CacheManager and an
 * ErrorReporter and handing them to EligibilityRepositoryModule.provideEligibilityV2Repository.
 * Only the module is held fixed; on each get() the three dependencies are resolved again and the
 * module is called again.
 */
package fr.lorveto.anr.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EnrollmentRepositoryFactory implements Factory<AnrEligibilityRepository> {
  private final EligibilityRepositoryModule module;
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public EnrollmentRepositoryFactory(EligibilityRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static AnrEligibilityRepository provide(EligibilityRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // How the cache and data source are combined is decided in the module call, not in this
    // factory; this line only turns a null result into a NullPointerException.
    return Preconditions
        .checkNotNullFromProvides(instance.provideEligibilityV2Repository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public AnrEligibilityRepository get() {
    // Arguments follow provide's order: data source, cache, then error reporter.
    return provide(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(),
        errorReporterProvider.get());
  }
}
