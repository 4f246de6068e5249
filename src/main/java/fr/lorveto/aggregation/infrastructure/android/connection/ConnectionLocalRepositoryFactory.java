/*
 * Obtains the Refreshable from ConnectionModule.createInitRepository, built from a data source
 * factory, a cache manager and an error reporter. A null result is rejected with a
 * NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.Refreshable;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConnectionLocalRepositoryFactory implements Factory<Refreshable> {
    public static Refreshable create(ConnectionModule connectionModule, DataSourceFactory factory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(connectionModule.createInitRepository(factory, cacheManager, errorReporter));
    }
}
