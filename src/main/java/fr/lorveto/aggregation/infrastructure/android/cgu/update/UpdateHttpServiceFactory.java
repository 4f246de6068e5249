/*
 * Supplies a LastBnpCguVersionProvider by calling createBnpCguRepository, with a data source
 * factory, a cache manager and an error reporter, on a CguUpdateRepositoryFactory instance that
 * fills the module role. get() resolves the three providers in field order on each call.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class UpdateHttpServiceFactory implements Factory<LastBnpCguVersionProvider> {

  /**
   * This field is typed CguUpdateRepositoryFactory rather than the CguUpdateModule the other
   * update factories hold, so this class must be constructed with that object.
   */
  private final CguUpdateRepositoryFactory module;
  private final Provider<DataSourceFactory> binsightDatasourceProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<ErrorReporter> errorReporterProvider;

  public UpdateHttpServiceFactory(
      CguUpdateRepositoryFactory module,
      Provider<DataSourceFactory> binsightDatasourceProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.module = module;
    this.binsightDatasourceProvider = binsightDatasourceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override public LastBnpCguVersionProvider get() {
    return provideUpdateHttpService(module, binsightDatasourceProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
  }

  /**
   * BnpHttpServiceFactory and CguInteractorFactory are the shown factories that take a
   * LastBnpCguVersionProvider. A null result raises a NullPointerException.
   */
  public static LastBnpCguVersionProvider provideUpdateHttpService(
      CguUpdateRepositoryFactory instance, DataSourceFactory binsightDatasource,
      CacheManager cacheManager, ErrorReporter exceptionMapper) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createBnpCguRepository(binsightDatasource, cacheManager, exceptionMapper));
  }
}
