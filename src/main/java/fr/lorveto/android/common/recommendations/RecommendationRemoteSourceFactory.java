/*
 * Dagger Factory that yields the recommendations.infrastructure RecommendationRepository through
 * RecommendationRepositoryFactory.createRecommendationRepository. Its inputs are the same as
 * RecommendationLocalSourceFactory's: a data source factory, a cache manager and an error
 * reporter. It calls a different module method and returns a different type. Each get() resolves
 * every provider again, and checkNotNullFromProvides turns a null module result into an exception.
 */
package fr.lorveto.android.common.recommendations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class RecommendationRemoteSourceFactory implements Factory<RecommendationRepository> {
  /**
   * Holds the building logic; the providers below only supply its arguments.
   */
  public final RecommendationRepositoryFactory module;

  public final Provider<DataSourceFactory> datasourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionMapperProvider;

  public RecommendationRemoteSourceFactory(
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
  public RecommendationRepository get() {
    // Providers are resolved in the constructor's order and passed unchanged.
    return createRecommendationRepository(
        module, datasourceProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }

  public static RecommendationRemoteSourceFactory create(
      RecommendationRepositoryFactory module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    return new RecommendationRemoteSourceFactory(
        module, datasourceProvider, cacheProvider, exceptionMapperProvider);
  }

  public static RecommendationRepository createRecommendationRepository(
      RecommendationRepositoryFactory module,
      DataSourceFactory datasource,
      CacheManager cache,
      ErrorReporter exceptionMapper) {
    // The result feeds RecommendationInteractorFactory through its remoteSourceProvider.
    return Preconditions.checkNotNullFromProvides(
        module.createRecommendationRepository(datasource, cache, exceptionMapper));
  }
}
