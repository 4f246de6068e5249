package fr.lorveto.sharerib.detail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.sharerib.detail.data.RibDetailRepository;

/**
 * Supplies the RibDetailRepository by asking the module to build it from a data source factory, a
 * cache manager and an error reporter.
 */
public final class DetailRepositoryFactory implements Factory<RibDetailRepository> {
  /**
   * All the work is delegated to the module, so the three arguments go through in exactly the
   * order the module method takes them.
   */
  public static RibDetailRepository createDataSource(DetailRepositoryModule module,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(
        module.createDataSource(dataSourceFactory, cacheManager, errorReporter));
  }

  @Override
  public RibDetailRepository get() {
    return null;
  }
}
