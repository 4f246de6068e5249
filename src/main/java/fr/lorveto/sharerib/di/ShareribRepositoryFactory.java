package fr.lorveto.sharerib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.sharerib.data.RibListRepository;

/**
 * Supplies the RibListRepository by asking RibModule to build it from a data source factory, a
 * cache manager and an error reporter.
 */
public final class ShareribRepositoryFactory implements Factory<RibListRepository> {
  /**
   * Delegates to the module, passing the arguments through in the same order.
   */
  public static RibListRepository createRepository(RibModule module,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public RibListRepository get() {
    return null;
  }
}
