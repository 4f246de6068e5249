/*
 * Static provider for the checkbook order canceller, built from the data-source factory, the cache
 * manager and the error reporter. A null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkbooks;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.checkbooks.CheckbookOrderCanceller;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CheckbooksOrderRepositoryFactory {

  /**
   * The canceller returned is the CheckbooksOrderSaveRepository that createOrderSaveRepository
   * builds.
   */
  public static CheckbookOrderCanceller provideCheckbookOrderCanceller(CheckbooksRepositoryProvider repositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(repositoryProvider.createOrderSaveRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
