/*
 * Provides the StatusRepository in one static call: the cache manager, data source factory and
 * error reporter go to the AggregationRepositoryFactory module's createKeyPassStatusRepository.
 * Its result is checked, so a null repository throws NullPointerException.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.status.StatusRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [StatusRepository] Factory class (implement Dagger DI @provide in AggregationRepositoryFactory)
 *
 */
public final class StatusRepositoryFactory {

  public static StatusRepository provideStatusRepository(
          AggregationRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          ErrorReporter errorReporter
  ) {
    return Preconditions.checkNotNullFromProvides(module.createKeyPassStatusRepository(cacheManager, dataSourceFactory, errorReporter));
  }
}
