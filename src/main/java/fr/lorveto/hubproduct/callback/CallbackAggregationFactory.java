/*
 * Provides an AuthenticationRepository by delegating to
 * CallbackRepositoryFactory.createInfosClientRepository with the data source factory, cache
 * manager and error reporter.
 */
package fr.lorveto.hubproduct.callback;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CallbackAggregationFactory {
    public static AuthenticationRepository provideAggregationRepository(CallbackRepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Arguments keep the order dataSourceFactory, cacheManager, errorReporter; a null result
        // throws a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(factory.createInfosClientRepository(dataSourceFactory, cacheManager, errorReporter));
    }
}
