/*
 * Supplies a CguVersionProvider by calling CguModule.createCguConfigRepository with a data source
 * factory, a RequestFactory, a cache manager, an error reporter and an AppBrand. get() resolves
 * the five providers in field order and forwards them to the static provideCguRepository, so the
 * module is asked again on every get().
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.cgu.CguVersionProvider;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.bellaren.network.helper.AppBrand;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class CguRepositoryFactory implements Factory<CguVersionProvider> {

  private final CguModule module;
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<RequestFactory> requestProvider;
  private final Provider<CacheManager> cacheProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;
  /**
   * No other factory in this package takes an AppBrand. It is passed last, after the error
   * reporter.
   */
  private final Provider<AppBrand> brandProvider;

  public CguRepositoryFactory(
      CguModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<RequestFactory> requestProvider,
      Provider<CacheManager> cacheProvider,
      Provider<ErrorReporter> exceptionMapperProvider,
      Provider<AppBrand> brandProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.requestProvider = requestProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
    this.brandProvider = brandProvider;
  }

  @Override public CguVersionProvider get() {
    return provideCguRepository(module, datasourceProvider.get(), requestProvider.get(), cacheProvider.get(), exceptionMapperProvider.get(), brandProvider.get());
  }

  /**
   * CguInteractorFactory is the shown factory that takes a CguVersionProvider. A null result from
   * createCguConfigRepository becomes a NullPointerException in checkNotNullFromProvides.
   */
  public static CguVersionProvider provideCguRepository(CguModule instance,
      DataSourceFactory datasource,
      RequestFactory requestFactory,
      CacheManager cache,
      ErrorReporter exceptionMapper,
      AppBrand brand) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned to the graph.
    return Preconditions.checkNotNullFromProvides(instance.createCguConfigRepository(datasource, requestFactory, cache, exceptionMapper, brand));
  }
}
