/*
 * Provides the ProductSubHubRepository via ProductSubHubModule.provideRepository, which receives
 * the cache manager, data source factory, error reporter and a DateFormatter.
 */
package fr.lorveto.hubproduct.productsubhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.productsubhub.infrastructure.ProductSubHubRepository;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class SubHubDataSourceFactory {
    public static ProductSubHubRepository provideSubHubDataSource(ProductSubHubModule module, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, DateFormatter dateFormatter) {
        // Arguments are forwarded in the order received; a null repository makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(cacheManager, dataSourceFactory, errorReporter, dateFormatter));
    }
}
