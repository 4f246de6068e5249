/*
 * Supplies the OppoDebitRepository that OpposedDebitRepositoryModule.createHistoryRepository
 * builds, the history repository bound to the OPPOSED_DEBIT_HISTO endpoint. get reads the
 * DataSourceFactory, CacheManager and ErrorReporter providers afresh on every call. It passes them
 * to the static provideHistoryRepository, which wraps the module call in Dagger's null check, so a
 * null repository throws NullPointerException.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.repository.oppodebit.OppoDebitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class HistoryRepositoryFactory implements dagger.internal.Factory<OppoDebitRepository> {
  public final OpposedDebitRepositoryModule module;

  public final javax.inject.Provider<DataSourceFactory> datasourceProvider;

  public final javax.inject.Provider<CacheManager> cacheProvider;

  public final javax.inject.Provider<ErrorReporter> exceptionProvider;

  public HistoryRepositoryFactory(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public OppoDebitRepository get() {
    // Arguments are resolved left to right, so a failing DataSourceFactory provider stops the call
    // before the cache and error providers are touched.
    return provideHistoryRepository(module, datasourceProvider.get(), cacheProvider.get(), exceptionProvider.get());
  }

  /**
   * Only stores the providers; nothing is created until get is called.
   */
  public static HistoryRepositoryFactory create(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    return new HistoryRepositoryFactory(module, datasourceProvider, cacheProvider, exceptionProvider);
  }

  public static OppoDebitRepository provideHistoryRepository(OpposedDebitRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter exceptionHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createHistoryRepository(dataSourceFactory, cacheManager, exceptionHandler));
  }
}
