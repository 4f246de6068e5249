/*
 * Supplies a CguUserConfigProvider by calling CguUpdateModule.createBudgetInsightCguRepository
 * with a RequestFactory, a data source factory, a cache manager and an error reporter. get()
 * resolves the four providers in field order and passes them through the static
 * provideUpdateHttpClient.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class UpdateHttpClientFactory implements Factory<CguUserConfigProvider> {

  private final CguUpdateModule module;
  /**
   * Here the RequestFactory comes first. The same-named method that CguRemoteRepositoryFactory
   * calls on CguModule takes the data source first and also needs a Clock.
   */
  private final Provider<RequestFactory> requestFactoryProvider;
  private final Provider<DataSourceFactory> binsightDatasourceProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public UpdateHttpClientFactory(
      CguUpdateModule module,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<DataSourceFactory> binsightDatasourceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.requestFactoryProvider = requestFactoryProvider;
    this.binsightDatasourceProvider = binsightDatasourceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override public CguUserConfigProvider get() {
    return provideUpdateHttpClient(module, requestFactoryProvider.get(), binsightDatasourceProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }

  /**
   * The error reporter arrives as errorReporterProvider and is passed on as exceptionMapper. A
   * null result from the module ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static CguUserConfigProvider provideUpdateHttpClient(CguUpdateModule instance,
      RequestFactory requestFactory, DataSourceFactory binsightDatasource,
      CacheManager cacheManager, ErrorReporter exceptionMapper) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createBudgetInsightCguRepository(requestFactory, binsightDatasource, cacheManager, exceptionMapper));
  }
}
