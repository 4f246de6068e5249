/*
 * Supplies a RetailRepository by drawing six values from providers (a data source factory, an id
 * string, a local-use flag, a cache manager, an error reporter and a media header generator) and
 * handing them to RetailRepositoryFactory.createRetailRepository. get() resolves all six on each
 * call and delegates to the static provideRepository, which callers already holding the values can
 * use directly.
 */
package fr.lorveto.android.common.contact.stockintrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.contact.RetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class StockIntradeRepositoryFactory implements Factory<RetailRepository> {
  /**
   * The creating object is held directly rather than through a Provider, so every get() reuses the
   * same RetailRepositoryFactory.
   */
  private final RetailRepositoryFactory factory;

  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  private final Provider<String> idProvider;

  private final Provider<Boolean> useLocalProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;

  public StockIntradeRepositoryFactory(RetailRepositoryFactory factory,
      Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<String> idProvider,
      Provider<Boolean> useLocalProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider) {
    this.factory = factory;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.idProvider = idProvider;
    this.useLocalProvider = useLocalProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
  }

  @Override
  public RetailRepository get() {
    // Providers are read left to right; useLocalProvider yields a Boolean that is unboxed into
    // provideRepository's boolean parameter, so a null from that provider throws
    // NullPointerException here before the repository factory is reached.
    return provideRepository(factory, dataSourceFactoryProvider.get(), idProvider.get(), useLocalProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), mediaHeaderGeneratorProvider.get());
  }

  public static RetailRepository provideRepository(RetailRepositoryFactory factory,
      DataSourceFactory dataSourceFactory, String id, boolean useLocal,
      CacheManager cacheManager, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator) {
    // Preconditions.checkNotNullFromProvides fails fast if the repository factory returns null.
    return Preconditions.checkNotNullFromProvides(factory.createRetailRepository(dataSourceFactory, id, useLocal, cacheManager, errorReporter, mediaHeaderGenerator));
  }
}
