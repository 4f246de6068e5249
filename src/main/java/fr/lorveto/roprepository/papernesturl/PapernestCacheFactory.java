/*
 * Dagger factory for PapernestUrlRepository: get() reads the five providers and passes their
 * values, with the module, through provideInstance to the module's createUrlRepository, whose
 * non-null result it returns. It keeps no instance, so each get() asks the module again. It takes
 * the same first five inputs as PapernestApiFactory but not the header generator or builder.
 */
package fr.lorveto.roprepository.papernesturl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PapernestCacheFactory implements Factory<PapernestUrlRepository> {
  public final PapernestRepositoryFactory module;

  /**
   * Unboxed in get(), so a null Boolean fails there with NullPointerException.
   */
  public final Provider<Boolean> debugFlagProvider;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<String> serviceUrlProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  /**
   * Only stores references; no provider is touched until get().
   */
  public PapernestCacheFactory(PapernestRepositoryFactory module,
      Provider<Boolean> debugFlagProvider, Provider<DataSourceFactory> dataSourceProvider,
      Provider<String> serviceUrlProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionHandlerProvider) {
    this.module = module;
    this.debugFlagProvider = debugFlagProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  /**
   * Static wrapper around the constructor, with the same arguments.
   */
  public static PapernestCacheFactory create(PapernestRepositoryFactory module,
      Provider<Boolean> debugFlagProvider, Provider<DataSourceFactory> dataSourceProvider,
      Provider<String> serviceUrlProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionHandlerProvider) {
    return new PapernestCacheFactory(module, debugFlagProvider, dataSourceProvider, serviceUrlProvider, cacheProvider, exceptionHandlerProvider);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PapernestUrlRepository provideInstance(PapernestRepositoryFactory module,
      boolean debugFlag, DataSourceFactory dataSource, String serviceUrl, CacheManager cache,
      ErrorReporter exceptionHandler) {
    return Preconditions.checkNotNullFromProvides(module.createUrlRepository(debugFlag, dataSource, serviceUrl, cache, exceptionHandler));
  }

  @Override
  public PapernestUrlRepository get() {
    // Arguments are evaluated left to right, so the providers are read in field order, once each
    // per call.
    return provideInstance(module, debugFlagProvider.get().booleanValue(), dataSourceProvider.get(), serviceUrlProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get());
  }
}
