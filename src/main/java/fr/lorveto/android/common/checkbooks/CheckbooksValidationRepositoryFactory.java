/*
 * Static provider for the checkbook order creator, built from the data-source factory, the cache
 * manager and the error reporter. A null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkbooks;

import dagger.internal.Preconditions;

import fr.lorveto.core.repository.checkbooks.CheckbookOrderCreator;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CheckbooksValidationRepositoryFactory {

  /**
   * The creator returned is the CheckbooksOrderValidationRepository that
   * createOrderValidationRepository builds.
   */
  public static CheckbookOrderCreator provideCheckbookOrderCreator(CheckbooksRepositoryProvider repositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(repositoryProvider.createOrderValidationRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
