/*
 * Static provider for the checkbook order repository, built from the data-source factory, the
 * cache manager and the error reporter. A null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkbooks;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.checkbooks.CheckbookOrderRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CheckbooksRepositoryFactory {

  /**
   * The repository returned is the CheckbooksOrderInitRepository that createOrderInitRepository
   * builds.
   */
  public static CheckbookOrderRepository provideCheckbookOrderRepository(CheckbooksRepositoryProvider repositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(repositoryProvider.createOrderInitRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
