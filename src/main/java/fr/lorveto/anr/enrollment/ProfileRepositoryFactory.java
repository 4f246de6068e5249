/*
 * Supplies a ProfilePhoneRepository by resolving a CacheManager, a DataSourceFactory and an
 * ErrorReporter and passing them to ProfileRepositoryModule.provideAnrAuthentRepository. Each
 * get() resolves the three dependencies again and calls the module again, and nothing is kept
 * between calls.
 */
package fr.lorveto.anr.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.core.repository.profile.ProfilePhoneRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ProfileRepositoryFactory implements Factory<ProfilePhoneRepository> {
  private final ProfileRepositoryModule module;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public ProfileRepositoryFactory(ProfileRepositoryModule module,
      Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  public static ProfilePhoneRepository provide(ProfileRepositoryModule instance,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // A null result from provideAnrAuthentRepository becomes a NullPointerException through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions
        .checkNotNullFromProvides(instance.provideAnrAuthentRepository(cacheManager, dataSourceFactory, errorReporter));
  }

  @Override
  public ProfilePhoneRepository get() {
    // The cache is resolved first, then the data source, then the error reporter, the order
    // provideAnrAuthentRepository takes; unlike ProfileCacheRepositoryFactory, no Sleeper is
    // involved.
    return provide(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(),
        errorReporterProvider.get());
  }
}
