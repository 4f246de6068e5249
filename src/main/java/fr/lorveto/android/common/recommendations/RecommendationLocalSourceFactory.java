/*
 * Dagger Factory that yields a RecommendationConfigurationStore by calling
 * createPostRecommendationRepository on RecommendationRepositoryFactory with a data source
 * factory, a cache manager and an error reporter. Unlike CoreRecommendationRepositoryFactory, it
 * takes no SessionStore. Each get() resolves all three providers again and passes the values
 * straight through, and a null from the module throws instead of being returned.
 */
package fr.lorveto.android.common.recommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RecommendationLocalSourceFactory
    implements Factory<RecommendationConfigurationStore> {
  /**
   * Same module type as RecommendationRemoteSourceFactory, which calls a different method on it.
   */
  public final RecommendationRepositoryFactory module;

  public final Provider<DataSourceFactory> datasourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public RecommendationLocalSourceFactory(
      RecommendationRepositoryFactory module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override
  public RecommendationConfigurationStore get() {
    // Arguments are passed in the constructor's order: data source, cache, error reporter.
    return createPostRecommendationRepository(
        module, datasourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }

  public static RecommendationLocalSourceFactory create(
      RecommendationRepositoryFactory module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new RecommendationLocalSourceFactory(
        module, datasourceProvider, cacheProvider, exceptionMapperProvider);
  }

  public static RecommendationConfigurationStore createPostRecommendationRepository(
      RecommendationRepositoryFactory module,
      DataSourceFactory datasource,
      CacheManager cache,
      ErrorReporter exceptionMapper) {
    // The resulting store is the value RecommendationInteractorFactory takes through its
    // localSourceProvider.
    return Preconditions.checkNotNullFromProvides(
        module.createPostRecommendationRepository(datasource, cache, exceptionMapper));
  }
}
