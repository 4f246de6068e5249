/*
 * Dagger factory that builds a GridRepository from three collaborators: the
 * GridRequest-to-InputStream DataSource, a CacheManager and an ErrorReporter. get() resolves all
 * three from their providers and passes them in constructor order through newInstance, returning a
 * new repository per call.
 */
package fr.lorveto.authentication.rpim.repository.grid;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import java.io.InputStream;
import javax.inject.Provider;

public final class GridRepositoryFactory implements Factory<GridRepository> {
  /**
   * Its type matches what GridDataSourceFactory2 supplies; when that unscoped binding backs this
   * provider, every repository built here receives its own data source.
   */
  public final Provider<DataSource<GridRequest, InputStream>> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public GridRepositoryFactory(Provider<DataSource<GridRequest, InputStream>> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public GridRepository get() {
    // The order data source, cache, error reporter must stay aligned with the GridRepository
    // constructor, since swapping providers of different types would not compile but the call
    // chain depends on this exact order.
    return newInstance(dataSourceProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get());
  }

  public static GridRepositoryFactory create(
      Provider<DataSource<GridRequest, InputStream>> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    return new GridRepositoryFactory(dataSourceProvider, cacheProvider, exceptionHandlerProvider);
  }

  public static GridRepository newInstance(DataSource<GridRequest, InputStream> dataSource,
      CacheManager cache, ErrorReporter exceptionHandler) {
    return new GridRepository(dataSource, cache, exceptionHandler);
  }
}
