/*
 * Supplies a CleanUserDataRepository from the same four inputs as AggregationRepositoryFactory,
 * but through CguModule.createMockCleanUserDataRepository. get() resolves the providers in field
 * order and delegates to the static provideCachedAggregationRepository, which asks the module for
 * a new repository on each call.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

/**
 * Both this class and AggregationRepositoryFactory yield CleanUserDataRepository. Which one a
 * consumer receives is settled where the graph binds them, not here.
 */
public final class CachedAggregationRepositoryFactory implements Factory<CleanUserDataRepository> {

  private final CguModule module;
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<RequestFactory> requestProvider;
  private final Provider<CacheManager> cacheProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;

  public CachedAggregationRepositoryFactory(
      CguModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<RequestFactory> requestProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.requestProvider = requestProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  @Override public CleanUserDataRepository get() {
    return provideCachedAggregationRepository(module, datasourceProvider.get(), requestProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * A null module result is turned into a NullPointerException by checkNotNullFromProvides, so
   * callers never see null.
   */
  public static CleanUserDataRepository provideCachedAggregationRepository(CguModule instance,
      DataSourceFactory datasource,
      RequestFactory requestFactory,
      CacheManager cache,
      ErrorReporter exceptionMapper) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.createMockCleanUserDataRepository(datasource, requestFactory, cache, exceptionMapper));
  }
}
