/*
 * Dagger factory for the checkbook order-history repository. get resolves the four Provider
 * dependencies on each call and hands them, with the repository provider, to
 * provideCheckbookHistoryRepository. That method calls createOrdersHistoryRepository and rejects a
 * null result with NullPointerException. The repository provider is held as a plain instance
 * rather than a Provider, so the same object serves every get call.
 */
package fr.lorveto.android.common.checkbooks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

import javax.inject.Provider;

public final class CheckbooksOrderHistoryRepositoryFactory implements Factory<CheckbookHistoryRepository> {

  /**
   * Held directly, while the other four dependencies are resolved through their providers on each
   * get.
   */
  public final CheckbooksRepositoryProvider repositoryProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<LocalDateConverter> localDateConverterProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public CheckbooksOrderHistoryRepositoryFactory(
      CheckbooksRepositoryProvider repositoryProvider,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<LocalDateConverter> localDateConverterProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.localDateConverterProvider = localDateConverterProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override public CheckbookHistoryRepository get() {
    // Each call pulls values from the four providers and builds a new repository; nothing is kept
    // between calls.
    return provideCheckbookHistoryRepository(repositoryProvider, dataSourceFactoryProvider.get(),
            localDateConverterProvider.get(), cacheManagerProvider.get(),
            errorReporterProvider.get());
  }

  public static CheckbooksOrderHistoryRepositoryFactory create(
      CheckbooksRepositoryProvider repositoryProvider,
      Provider<DataSourceFactory> dataSourceFactoryProvider,
      Provider<LocalDateConverter> localDateConverterProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new CheckbooksOrderHistoryRepositoryFactory(repositoryProvider, dataSourceFactoryProvider, localDateConverterProvider, cacheManagerProvider,
        errorReporterProvider);
  }

  /**
   * Parameters come in the order data source, converter, cache, reporter, and
   * createOrdersHistoryRepository receives them in that same order.
   */
  public static CheckbookHistoryRepository provideCheckbookHistoryRepository(CheckbooksRepositoryProvider repositoryProvider, DataSourceFactory dataSourceFactory,
      LocalDateConverter localDateConverter, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions
        .checkNotNullFromProvides(repositoryProvider.createOrdersHistoryRepository(dataSourceFactory, localDateConverter, cacheManager, errorReporter));
  }
}
