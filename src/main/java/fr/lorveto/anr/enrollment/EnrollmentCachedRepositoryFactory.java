/*
 * Supplies a MailEligibilityRepository by resolving a DataSourceFactory, a CacheManager and an
 * ErrorReporter and passing them to EligibilityRepositoryModule.provideEligibilityRepository. The
 * module is fixed at construction. The three dependencies are resolved again on each get(), and
 * nothing is cached here.
 */
package fr.lorveto.anr.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EnrollmentCachedRepositoryFactory implements Factory<MailEligibilityRepository> {
  private final EligibilityRepositoryModule module;
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public EnrollmentCachedRepositoryFactory(EligibilityRepositoryModule module,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static MailEligibilityRepository provide(EligibilityRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // The same module type also backs EnrollmentRepositoryFactory through
    // provideEligibilityV2Repository, so the two factories share the module but call different
    // methods on it.
    return Preconditions
        .checkNotNullFromProvides(instance.provideEligibilityRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public MailEligibilityRepository get() {
    // Dependencies are resolved in the order of provide's parameters, and a null repository makes
    // provide throw a NullPointerException.
    return provide(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(),
        errorReporterProvider.get());
  }
}
