/*
 * Dagger factory that yields a KeyPassRepository. The module's
 * createVerifyKeyPassActivationRepository receives the data source factory, cache manager and
 * error reporter, and the static provideKeypassRepository rejects a null return. get resolves the
 * three providers at call time and delegates to that static method, so creating the factory
 * through create or the constructor only stores references.
 */
package fr.lorveto.transfer.beneficiary.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository;

import javax.inject.Provider;

public final class KeypassRepositoryFactory implements Factory<KeyPassRepository> {
  /**
   * The module is one plain instance reused by every get call, unlike the three dependencies,
   * which arrive through Providers.
   */
  public final KeyPassActivationRepositoryFactory module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public KeypassRepositoryFactory(KeyPassActivationRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  public static KeypassRepositoryFactory create(KeyPassActivationRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new KeypassRepositoryFactory(module, dataSourceProvider, cacheProvider, exceptionMapperProvider);
  }

  public static KeyPassRepository provideKeypassRepository(KeyPassActivationRepositoryFactory instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter exceptionMapper) {
    // A null repository from the module triggers NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createVerifyKeyPassActivationRepository(dataSourceFactory, cacheManager, exceptionMapper));
  }

  @Override
  public KeyPassRepository get() {
    // Nothing is memoized here; whether the same repository is reused across calls depends on how
    // the caller wraps this factory.
    return provideKeypassRepository(module, dataSourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }
}
