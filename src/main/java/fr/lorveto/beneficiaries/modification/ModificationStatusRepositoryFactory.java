/*
 * Builds the StatusRepository through ModificationDataSources.keyPassStatusDataSource. That call
 * receives the cache manager, data source factory and error reporter, which the repository needs.
 */
package fr.lorveto.beneficiaries.modification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ModificationStatusRepositoryFactory {
  public static StatusRepository provideRepository(ModificationDataSources modificationDataSources,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter) {
    // checkNotNullFromProvides throws a NullPointerException if keyPassStatusDataSource returns
    // null.
    return Preconditions.checkNotNullFromProvides(modificationDataSources.keyPassStatusDataSource(cacheManager, dataSourceFactory, errorReporter));
  }
}
