/*
 * Supplies the OppoDebitListRepository built by
 * OpposedDebitRepositoryModule.createAccountsRepository. Each get call pulls a DataSourceFactory,
 * CacheManager and ErrorReporter from the providers. It passes them, with the module, to the
 * static provideAccountsRepository. The result is null-checked, and a null throws
 * NullPointerException.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.repository.oppodebit.OppoDebitListRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AccountsRepositoryFactory implements dagger.internal.Factory<OppoDebitListRepository> {
  public final OpposedDebitRepositoryModule module;

  /**
   * Read on every get call. Inside the module, its getEnabled value decides which kind of data
   * source backs the accounts repository.
   */
  public final javax.inject.Provider<DataSourceFactory> datasourceProvider;

  public final javax.inject.Provider<CacheManager> cacheProvider;

  public final javax.inject.Provider<ErrorReporter> exceptionProvider;

  public AccountsRepositoryFactory(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public OppoDebitListRepository get() {
    return provideAccountsRepository(module, datasourceProvider.get(), cacheProvider.get(), exceptionProvider.get());
  }

  /**
   * Same as the constructor: it stores the providers without resolving any of them.
   */
  public static AccountsRepositoryFactory create(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    return new AccountsRepositoryFactory(module, datasourceProvider, cacheProvider, exceptionProvider);
  }

  /**
   * Usable without providers when a caller already holds all three dependencies.
   */
  public static OppoDebitListRepository provideAccountsRepository(OpposedDebitRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter exceptionHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAccountsRepository(dataSourceFactory, cacheManager, exceptionHandler));
  }
}
