/*
 * Supplies a TokenRepository by calling CguModule.createBudgetInsightAuthRepository with a data
 * source factory, a cache manager, a base URL, an API key and an error reporter. Instances come
 * from the constructor or from create(). get() resolves the five providers in field order and
 * passes them through the static provideSharedRepository, so the module is asked again on each
 * call. The fields are public final, so outside code can read them but cannot reassign them.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.TokenRepository;
import javax.inject.Provider;

public final class SharedRepositoryFactory implements Factory<TokenRepository> {

  public final CguModule module;
  public final Provider<DataSourceFactory> datasourceProvider;
  public final Provider<CacheManager> cacheProvider;
  /**
   * baseUrlProvider and apiKeyProvider are both Provider<String>, so swapping them in the
   * constructor, in create() or in provideSharedRepository still compiles. The base URL must come
   * before the key in every one of these calls.
   */
  public final Provider<String> baseUrlProvider;
  public final Provider<String> apiKeyProvider;
  public final Provider<ErrorReporter> exceptionMapperProvider;

  public SharedRepositoryFactory(
      CguModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override public TokenRepository get() {
    return provideSharedRepository(module, datasourceProvider.get(), cacheProvider.get(), baseUrlProvider.get(), apiKeyProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static SharedRepositoryFactory create(CguModule module,
      Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider,
      Provider<String> baseUrlProvider, Provider<String> apiKeyProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new SharedRepositoryFactory(module, datasourceProvider, cacheProvider, baseUrlProvider, apiKeyProvider, exceptionMapperProvider);
  }

  /**
   * BudgetInsightInteractorFactory is the shown factory that takes a TokenRepository. A null from
   * the module raises a NullPointerException in checkNotNullFromProvides.
   */
  public static TokenRepository provideSharedRepository(CguModule instance,
      DataSourceFactory datasource,
      CacheManager cacheManager,
      String baseUrl, String apiKey, ErrorReporter exceptionMapper) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createBudgetInsightAuthRepository(datasource, cacheManager, baseUrl, apiKey, exceptionMapper));
  }
}
