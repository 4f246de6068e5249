/*
 * Builds the CrossSellRepository in one static call to the CrossSellRepositoryProvider module's
 * createRepository. It forwards a cache flag, data source factory, base URL, cache manager and
 * error reporter, and null-checks the result.
 */
package fr.valtalia.gedeo.crosssell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [CrossSellRepository] Factory class (implement Dagger DI @provide in module)
 *
 */
public final class CrossSellRepositoryFactory {

  /**
   * The boolean is passed through untouched; this method makes no decision on it.
   */
  public static CrossSellRepository provideCrossSellRepository(
          CrossSellRepositoryProvider module,
          boolean isCacheEnabled,
          DataSourceFactory dataSourceFactory,
          String baseUrl,
          CacheManager cacheManager,
          ErrorReporter errorReporter
  ) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(isCacheEnabled, dataSourceFactory, baseUrl, cacheManager, errorReporter));
  }
}
