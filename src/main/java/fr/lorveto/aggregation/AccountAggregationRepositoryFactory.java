/*
 * Produces the accounts repository from a ConsentRepositoryFactory module and five services, in
 * both shapes Dagger uses: an instance whose get resolves every Provider and delegates, and static
 * create and provideRepository entry points. The constructor only stores references, so no
 * provider is touched until get runs. Every path ends in the module's createAccountsRepository,
 * whose result is null-checked.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AccountAggregationRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [AccountAggregationRepository] Factory class (implement Dagger DI @provide in ConsentRepositoryFactory)
 *
 */
public final class AccountAggregationRepositoryFactory implements Factory<AccountAggregationRepository> {

  /**
   * Held as a plain reference rather than a Provider, so the same module object serves every get
   * call.
   */
  public final ConsentRepositoryFactory module;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;
  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;

  public AccountAggregationRepositoryFactory(ConsentRepositoryFactory module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
  }

  @Override
  public AccountAggregationRepository get() {
    // Each call resolves all five providers in declaration order and stores nothing, so this class
    // caches no repository; any reuse depends on how the providers and the module are scoped.
    return provideRepository(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), requestFactoryProvider.get(), errorReporterProvider.get(), versioningUrlRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor. It checks none of its arguments, so a null provider only
   * fails with NullPointerException when get dereferences it.
   */
  public static AccountAggregationRepositoryFactory create(ConsentRepositoryFactory module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<RequestFactory> requestFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<VersioningUrlRepository> versioningUrlRepositoryProvider) {
    return new AccountAggregationRepositoryFactory(module, cacheManagerProvider, dataSourceFactoryProvider, requestFactoryProvider, errorReporterProvider, versioningUrlRepositoryProvider);
  }

  public static AccountAggregationRepository provideRepository(
          ConsentRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          RequestFactory requestFactory,
          ErrorReporter errorReporter,
          VersioningUrlRepository versioningUrlRepository
  ) {
    // Arguments follow createAccountsRepository's parameter order; a null return throws
    // NullPointerException here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.createAccountsRepository(
            cacheManager,
            dataSourceFactory,
            requestFactory,
            errorReporter,
            versioningUrlRepository
    ));
  }
}
