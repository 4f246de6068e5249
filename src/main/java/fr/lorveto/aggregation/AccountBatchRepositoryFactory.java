/*
 * Yields the account batch repository through the ConsentRepositoryFactory module's
 * createAccountIdsRepository, taking the same five services as the accounts and credentials
 * repository factories, in the same order. Dagger either builds an instance with create and calls
 * get, which pulls each Provider at that moment, or calls provideRepository directly with values
 * it has already resolved. Both routes share one null check on the module's result.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AccountBatchRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [AccountBatchRepository] Factory class (implement Dagger DI @provide in ConsentRepositoryFactory)
 *
 */
public final class AccountBatchRepositoryFactory implements Factory<AccountBatchRepository> {

  /**
   * Kept directly, not behind a Provider; every get reuses this one module instance.
   */
  public final ConsentRepositoryFactory module;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;

  public AccountBatchRepositoryFactory(ConsentRepositoryFactory module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
  }

  @Override
  public AccountBatchRepository get() {
    // Providers are read anew on each call in the order cache manager, data source factory,
    // request factory, error reporter, versioning URL repository; the factory keeps no result
    // between calls.
    return provideRepository(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), requestFactoryProvider.get(), errorReporterProvider.get(), versioningUrlRepositoryProvider.get());
  }

  /**
   * Thin wrapper over the constructor that validates nothing, so a missing provider surfaces only
   * on the first get.
   */
  public static AccountBatchRepositoryFactory create(ConsentRepositoryFactory module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider) {
    return new AccountBatchRepositoryFactory(module, cacheManagerProvider, dataSourceFactoryProvider, requestFactoryProvider, errorReporterProvider, versioningUrlRepositoryProvider);
  }

  public static AccountBatchRepository provideRepository(
          ConsentRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          RequestFactory requestFactory,
          ErrorReporter errorReporter,
          VersioningUrlRepository versioningUrlRepository
  ) {
    // Argument order must track createAccountIdsRepository's signature; a null repository from it
    // raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.createAccountIdsRepository(
            cacheManager,
            dataSourceFactory,
            requestFactory,
            errorReporter,
            versioningUrlRepository
    ));
  }
}
