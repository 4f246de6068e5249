/*
 * Supplies the HubSavingsRepository from SecurityAccountModule.provideRepository, giving it a
 * cache manager, a data source factory and an error reporter.
 */
package fr.lorveto.android.common.hubsavings.securityaccount;

import fr.lorveto.core.repository.hubsavings.HubSavingsRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SecurityAccountRepositoryFactory implements dagger.internal.Factory<HubSavingsRepository> {
  private final SecurityAccountModule module;

  private final javax.inject.Provider<CacheManager> cacheManagerProvider;

  private final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

  /**
   * The providers are only stored here. None is queried until get() runs, so dependencies are
   * resolved at each request.
   */
  public SecurityAccountRepositoryFactory(SecurityAccountModule module,
      javax.inject.Provider<CacheManager> cacheManagerProvider,
      javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider,
      javax.inject.Provider<ErrorReporter> errorReporterProvider) {  
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override 
  public HubSavingsRepository get() {  
    // Each get() asks all three providers again and calls the module again. Whether callers share
    // one repository therefore depends on the providers and the caller, not on this class. A null
    // result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get()));
  }

  public static HubSavingsRepository provideRepository(SecurityAccountModule module,
      CacheManager cacheManager,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter) {  
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRepository(cacheManager, dataSourceFactory, errorReporter));
  }
}
