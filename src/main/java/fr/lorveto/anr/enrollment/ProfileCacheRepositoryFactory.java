/*
 * Supplies a ProfileUpdateRepository by resolving a CacheManager, a DataSourceFactory, an
 * ErrorReporter and a Sleeper and passing them to
 * ProfileRepositoryModule.providePhoneNumberSaveRepository. The module is fixed at construction
 * and the four dependencies are resolved anew on each get(). This factory does not cache the
 * repository.
 */
package fr.lorveto.anr.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.repository.profile.ProfileUpdateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.util.Sleeper;

public final class ProfileCacheRepositoryFactory implements Factory<ProfileUpdateRepository> {
  /**
   * The same module type also backs ProfileRepositoryFactory and ProfileUseCaseFactory, each of
   * which calls a different provide method on it.
   */
  private final ProfileRepositoryModule module;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;
  private final Provider<ErrorReporter> errorReporterProvider;
  private final Provider<Sleeper> sleeperProvider;

  public ProfileCacheRepositoryFactory(ProfileRepositoryModule module,
      Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<Sleeper> sleeperProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.sleeperProvider = sleeperProvider;
  }

  public static ProfileUpdateRepository provide(ProfileRepositoryModule instance,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      Sleeper sleeper) {
    // The cache comes first and the data source second, the reverse of the enrollment factories;
    // the module method takes them in this same order.
    return Preconditions.checkNotNullFromProvides(instance
        .providePhoneNumberSaveRepository(cacheManager, dataSourceFactory, errorReporter, sleeper));
  }

  @Override
  public ProfileUpdateRepository get() {
    return provide(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(),
        errorReporterProvider.get(), sleeperProvider.get());
  }
}
