/*
 * Supplies the Budget Insight accounts repository by handing five services to the
 * ConsentRepositoryFactory module's createCredentialsRepository. The instance route stores the
 * module and five Providers at construction and resolves them only inside get; the static
 * provideRepository route accepts already-resolved values. Both routes converge on the same call
 * and its null check, so they differ only in when dependencies are resolved.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [BudgetInsightAccountsRepository] Factory class (implement Dagger DI @provide in ConsentRepositoryFactory)
 *
 */
public final class BudgetInsightAccountsRepositoryFactory implements Factory<BudgetInsightAccountsRepository> {

  /**
   * Stored as-is; every get from this factory goes to this one module.
   */
  public final ConsentRepositoryFactory module;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;

  public BudgetInsightAccountsRepositoryFactory(ConsentRepositoryFactory module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
  }

  @Override
  public BudgetInsightAccountsRepository get() {
    // Every get pulls the cache manager, data source factory, request factory, error reporter and
    // versioning URL repository afresh, in that order, and keeps no repository afterwards.
    return provideRepository(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), requestFactoryProvider.get(), errorReporterProvider.get(), versioningUrlRepositoryProvider.get());
  }

  /**
   * Equivalent to new with the same arguments. No argument is validated, so a null provider fails
   * only later, inside get.
   */
  public static BudgetInsightAccountsRepositoryFactory create(ConsentRepositoryFactory module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider) {
    return new BudgetInsightAccountsRepositoryFactory(module, cacheManagerProvider, dataSourceFactoryProvider, requestFactoryProvider, errorReporterProvider, versioningUrlRepositoryProvider);
  }

  public static BudgetInsightAccountsRepository provideRepository(
          ConsentRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          RequestFactory requestFactory,
          ErrorReporter errorReporter,
          VersioningUrlRepository versioningUrlRepository
  ) {
    // The module method called is createCredentialsRepository. Arguments follow its parameter
    // order, and a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createCredentialsRepository(
            cacheManager,
            dataSourceFactory,
            requestFactory,
            errorReporter,
            versioningUrlRepository
    ));
  }
}
