/*
 * Supplies the OppoDebitConfigRepository that OpposedDebitRepositoryModule.createPrepaRepository
 * creates for the OPPOSED_DEBIT_PREPA endpoint. get resolves the data source factory, cache and
 * error reporter providers on each call and routes them, with the stored module, through
 * providePrepaRepository. That method null-checks the module's result and throws
 * NullPointerException on null. OpposedDebitInteractorFactory consumes this type as its prepa
 * repository.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.repository.oppodebit.OppoDebitConfigRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PrepaRepositoryFactory implements dagger.internal.Factory<OppoDebitConfigRepository> {
  public final OpposedDebitRepositoryModule module;

  /**
   * Its getEnabled value, read inside the module, picks between a generic endpoint data source and
   * the dedicated prepa one.
   */
  public final javax.inject.Provider<DataSourceFactory> datasourceProvider;

  public final javax.inject.Provider<CacheManager> cacheProvider;

  public final javax.inject.Provider<ErrorReporter> exceptionProvider;

  public PrepaRepositoryFactory(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public OppoDebitConfigRepository get() {
    return providePrepaRepository(module, datasourceProvider.get(), cacheProvider.get(), exceptionProvider.get());
  }

  /**
   * Equivalent to the constructor, kept as a static entry point.
   */
  public static PrepaRepositoryFactory create(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    return new PrepaRepositoryFactory(module, datasourceProvider, cacheProvider, exceptionProvider);
  }

  public static OppoDebitConfigRepository providePrepaRepository(OpposedDebitRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter exceptionHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPrepaRepository(dataSourceFactory, cacheManager, exceptionHandler));
  }
}
