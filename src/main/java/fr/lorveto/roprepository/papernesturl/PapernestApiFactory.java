/*
 * Dagger factory that builds the PapernestPreferencesRepository: get() pulls one value from each
 * of its seven providers and hands them, with the module, to provideInstance, which calls the
 * module's createPreferencesRepository. The factory keeps no result of its own, so each get() asks
 * the module again unless the component wraps this factory in a caching provider. The static
 * create and provideInstance let callers build the factory, or reach the module directly when they
 * already hold the values.
 */
package fr.lorveto.roprepository.papernesturl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PapernestApiFactory implements Factory<PapernestPreferencesRepository> {
  public final PapernestRepositoryFactory module;

  /**
   * Unboxed with booleanValue() in get(), so a null from this provider throws NullPointerException
   * there.
   */
  public final Provider<Boolean> debugFlagProvider;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<String> serviceUrlProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public final Provider<MediaHeaderGenerator> apimDataSourceProvider;

  /**
   * Supplies the builder passed as the last module argument.
   */
  public final Provider<PapernestCollectionNameBrandCodeBuilder> versioningProvider;

  /**
   * Stores the module and providers without calling any of them; nothing is resolved until get().
   */
  public PapernestApiFactory(PapernestRepositoryFactory module,
      Provider<Boolean> debugFlagProvider, Provider<DataSourceFactory> dataSourceProvider,
      Provider<String> serviceUrlProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionHandlerProvider, Provider<MediaHeaderGenerator> apimDataSourceProvider,
      Provider<PapernestCollectionNameBrandCodeBuilder> versioningProvider) {
    this.module = module;
    this.debugFlagProvider = debugFlagProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.apimDataSourceProvider = apimDataSourceProvider;
    this.versioningProvider = versioningProvider;
  }

  /**
   * Static entry that only wraps the constructor.
   */
  public static PapernestApiFactory create(PapernestRepositoryFactory module,
      Provider<Boolean> debugFlagProvider, Provider<DataSourceFactory> dataSourceProvider,
      Provider<String> serviceUrlProvider, Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionHandlerProvider, Provider<MediaHeaderGenerator> apimDataSourceProvider,
      Provider<PapernestCollectionNameBrandCodeBuilder> versioningProvider) {
    return new PapernestApiFactory(module, debugFlagProvider, dataSourceProvider, serviceUrlProvider, cacheProvider, exceptionHandlerProvider, apimDataSourceProvider, versioningProvider);
  }

  /**
   * Passes the dependencies to the module; Preconditions.checkNotNullFromProvides rejects a null result from the module
   * method.
   */
  public static PapernestPreferencesRepository provideInstance(PapernestRepositoryFactory module,
      boolean debugFlag, DataSourceFactory dataSource, String serviceUrl, CacheManager cache,
      ErrorReporter exceptionHandler, MediaHeaderGenerator apimDataSource,
      PapernestCollectionNameBrandCodeBuilder versioning) {
    return Preconditions.checkNotNullFromProvides(module.createPreferencesRepository(debugFlag, dataSource, serviceUrl, cache, exceptionHandler, apimDataSource, versioning));
  }

  @Override
  public PapernestPreferencesRepository get() {
    // Java evaluates arguments left to right, so each provider is read once per call in field
    // order, and a null debug flag fails on unboxing before any later provider is read.
    return provideInstance(module, debugFlagProvider.get().booleanValue(), dataSourceProvider.get(), serviceUrlProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get(), apimDataSourceProvider.get(), versioningProvider.get());
  }
}
