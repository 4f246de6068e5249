/*
 * Provides the ProductHubRepository by passing the cache manager, data source factory, error
 * reporter and ServiceEndpoint to NewHubRepositoryFactory.createRepository.
 */
package fr.lorveto.hubproduct.newhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.newhub.repository.ProductHubRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class NewHubRepositoryFactory2 {
    public static ProductHubRepository provideNewHubRepository(NewHubRepositoryFactory factory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, ServiceEndpoint apiConfigMapper) {
        // The ServiceEndpoint parameter, named apiConfigMapper here, is forwarded unchanged as the
        // last argument. A null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(factory.createRepository(cacheManager, dataSourceFactory, errorReporter, apiConfigMapper));
    }
}
