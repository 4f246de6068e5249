/*
 * Supplies the OppoDebitUrlRepository that OpposedDebitRepositoryModule.createSaveRepository
 * builds for the OPPOSED_DEBIT_SAVE endpoint; its concrete class is OpposedDebitRepository. Each
 * get call obtains fresh values from the three providers and passes them to provideSaveRepository,
 * which applies Dagger's null check to the module result. OpposedDebitInteractorFactory takes this
 * type as its save repository.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.repository.oppodebit.OppoDebitUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SaveRepositoryFactory implements dagger.internal.Factory<OppoDebitUrlRepository> {
  public final OpposedDebitRepositoryModule module;

  public final javax.inject.Provider<DataSourceFactory> datasourceProvider;

  public final javax.inject.Provider<CacheManager> cacheProvider;

  public final javax.inject.Provider<ErrorReporter> exceptionProvider;

  public SaveRepositoryFactory(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionProvider = exceptionProvider;
  }

  @Override
  public OppoDebitUrlRepository get() {
    // All three providers are called on every get, and the module builds a new repository each
    // time.
    return provideSaveRepository(module, datasourceProvider.get(), cacheProvider.get(), exceptionProvider.get());
  }

  public static SaveRepositoryFactory create(OpposedDebitRepositoryModule module,
      javax.inject.Provider<DataSourceFactory> datasourceProvider, javax.inject.Provider<CacheManager> cacheProvider, javax.inject.Provider<ErrorReporter> exceptionProvider) {
    return new SaveRepositoryFactory(module, datasourceProvider, cacheProvider, exceptionProvider);
  }

  /**
   * The parameter named exceptionHandler receives the ErrorReporter and passes it on as the
   * module's errorReporter argument.
   */
  public static OppoDebitUrlRepository provideSaveRepository(OpposedDebitRepositoryModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter exceptionHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSaveRepository(dataSourceFactory, cacheManager, exceptionHandler));
  }
}
