/*
 * Supplies the UpdatePasswordRepository by calling createConnectionListRepository on a
 * DataSourceRepositoryFactory with the request factory, cache manager, data-source factory and
 * error reporter. get resolves the four providers and delegates to the static create, which can
 * also be called with ready values.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.UpdatePasswordRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class UpdatePasswordRepositoryFactory implements Factory<UpdatePasswordRepository> {
  public final DataSourceRepositoryFactory dataSourceRepositoryFactory;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public UpdatePasswordRepositoryFactory(DataSourceRepositoryFactory dataSourceRepositoryFactory, Provider<RequestFactory> requestFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.dataSourceRepositoryFactory = dataSourceRepositoryFactory;
    this.requestFactoryProvider = requestFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public UpdatePasswordRepository get() {
    // Providers are resolved on each call in the order of create's parameters; one that throws
    // stops the build.
    return create(dataSourceRepositoryFactory, requestFactoryProvider.get(), cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get());
  }

  public static UpdatePasswordRepository create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, RequestFactory requestFactory,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // The result comes from createConnectionListRepository; a null there throws a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createConnectionListRepository(requestFactory, cacheManager, dataSourceFactory, errorReporter));
  }
}
