/*
 * Builds the confirmation Synchronizable through the module from a data source factory, a cache
 * manager and an error reporter. Unlike the other repository factories here, it takes no request
 * factory. Null from the module throws NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.internal.confirmation;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.Synchronizable;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConfirmationRepositoryFactory {
  public static Synchronizable create(ConfirmationModule module, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
