/*
 * Supplies a CguRefresher by calling CguModule.createBudgetInsightCguRepository with a data source
 * factory, a RequestFactory, a cache manager, a Clock and an error reporter. get() resolves the
 * five providers in field order and passes them, with the stored module, to the static
 * provideCguRemoteRepository. No result is kept, so each get() goes back to the module.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.cgu.CguRefresher;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;
import org.threeten.bp.Clock;

/**
 * Builds the CguRefresher via CguModule.createBudgetInsightCguRepository. Unlike
 * CguRepositoryFactory, it also needs the Clock instance.
 */
public final class CguRemoteRepositoryFactory implements Factory<CguRefresher> {

  private final CguModule module;
  private final Provider<DataSourceFactory> datasourceProvider;
  private final Provider<RequestFactory> requestProvider;
  private final Provider<CacheManager> cacheProvider;
  /**
   * This provider is resolved on each get(), so the refresher is built with whichever Clock the
   * graph supplies at that moment.
   */
  private final Provider<Clock> clockProvider;
  private final Provider<ErrorReporter> exceptionMapperProvider;

  public CguRemoteRepositoryFactory(
      CguModule module,
      Provider<DataSourceFactory> datasourceProvider,
      Provider<RequestFactory> requestProvider,
      Provider<CacheManager> cacheProvider,
      Provider<Clock> clockProvider,
      Provider<ErrorReporter> exceptionMapperProvider) {
    this.module = module;
    this.datasourceProvider = datasourceProvider;
    this.requestProvider = requestProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.exceptionMapperProvider = exceptionMapperProvider;
  }

  /**
   * CguUpdateModule has a method of the same name, used by UpdateHttpClientFactory. That method
   * takes four arguments with RequestFactory first and yields a CguUserConfigProvider, so the two
   * calls are not interchangeable.
   */
  @Override public CguRefresher get() {
    return provideCguRemoteRepository(module, datasourceProvider.get(), requestProvider.get(), cacheProvider.get(), clockProvider.get(), exceptionMapperProvider.get());
  }

  /**
   * The parameters are forwarded in the module's order. The Clock instance sits between cache and
   * exceptionMapper.
   */
  public static CguRefresher provideCguRemoteRepository(CguModule instance,
      DataSourceFactory datasource,
      RequestFactory requestFactory,
      CacheManager cache,
      Clock clock,
      ErrorReporter exceptionMapper) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createBudgetInsightCguRepository(datasource, requestFactory, cache, clock, exceptionMapper));
  }
}
