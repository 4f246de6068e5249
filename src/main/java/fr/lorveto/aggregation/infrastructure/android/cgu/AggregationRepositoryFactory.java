/*
 * Supplies a CleanUserDataRepository to a Dagger graph by asking
 * CguModule.createCleanUserDataRepository for one. The constructor only stores the module and four
 * providers. get() resolves those providers in the order data source, request factory, cache,
 * error reporter, and hands the values to the static provideAggregationRepository, which graph
 * code can also call directly with values it already holds. Nothing is kept between calls, so each
 * get() asks the module again.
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

public final class AggregationRepositoryFactory implements Factory<CleanUserDataRepository> {

  private final CguModule module;
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<RequestFactory> requestProvider;
  private final Provider<CacheManager> cacheProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;

  public AggregationRepositoryFactory(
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

  /**
   * Java evaluates these arguments left to right, so if one provider throws, the later ones are
   * never asked and the module is not called.
   */
  @Override public CleanUserDataRepository get() {
    return provideAggregationRepository(module, datasourceProvider.get(), requestProvider.get(), cacheProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws a NullPointerException rather than
   * letting null into the graph.
   */
  public static CleanUserDataRepository provideAggregationRepository(CguModule instance,
      DataSourceFactory datasource,
      RequestFactory requestFactory,
      CacheManager cache,
      ErrorReporter exceptionMapper) {
    // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createCleanUserDataRepository(datasource, requestFactory, cache, exceptionMapper));
  }
}
