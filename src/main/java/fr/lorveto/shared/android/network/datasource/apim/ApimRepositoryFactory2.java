/*
 * Dagger factory producing a TokenRepository. It collects a DataSourceFactory, a CacheManager, a
 * base URL string, an ErrorReporter and a TokenGenerator from providers. These go, in that order,
 * to ApimRepositoryFactory.createCredentialsRepository. The constructor and create only store
 * references and resolve nothing. provideRepository holds the module call, so the same
 * construction can run with explicit arguments.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.TokenGenerator;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.TokenRepository;
import javax.inject.Provider;

public final class ApimRepositoryFactory2 implements Factory<TokenRepository> {
  public final ApimRepositoryFactory module;

  public final Provider<DataSourceFactory> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  /**
   * Typed as a plain Provider of String, so the URL is whatever the graph binds for that key; no
   * format check happens here.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<ErrorReporter> exceptionProvider;

  public final Provider<TokenGenerator> networkProvider;

  public ApimRepositoryFactory2(ApimRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<String> baseUrlProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<TokenGenerator> networkProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.exceptionProvider = exceptionProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Takes the same six arguments in the same order as the constructor and adds nothing else.
   */
  public static ApimRepositoryFactory2 create(
      ApimRepositoryFactory module, Provider<DataSourceFactory> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<String> baseUrlProvider,
      Provider<ErrorReporter> exceptionProvider,
      Provider<TokenGenerator> networkProvider) {
    return new ApimRepositoryFactory2(module, dataSourceProvider, cacheProvider, baseUrlProvider, exceptionProvider, networkProvider);
  }

  public static TokenRepository provideRepository(
      ApimRepositoryFactory instance, DataSourceFactory dataSource, CacheManager cache,
      String baseUrl, ErrorReporter errorReporter, TokenGenerator network) {
    // Preconditions.checkNotNullFromProvides is applied to the module result, so a null repository surfaces here at
    // creation time instead of later at use.
    return Preconditions.checkNotNullFromProvides(instance
        .createCredentialsRepository(dataSource, cache, baseUrl, errorReporter, network));
  }

  @Override
  public TokenRepository get() {
    // All five providers are resolved on each call, left to right, before the module runs. An
    // exception from any of them stops construction, and no repository is kept between calls.
    return provideRepository(module, dataSourceProvider.get(), cacheProvider.get(), baseUrlProvider.get(), exceptionProvider.get(), networkProvider.get());
  }
}
