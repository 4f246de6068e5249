/*
 * Builds the AccountDetailsRepository through the connection module from a data source factory, a
 * request factory, a cache manager and an error reporter, passed on in the order they arrive. A
 * null result from the module raises NullPointerException instead of being returned.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.AccountDetailsRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ExternalRepositoryFactory {
  public static AccountDetailsRepository create(ConnectionModule module, DataSourceFactory factory, RequestFactory factory1, CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(factory, factory1, cacheManager, errorReporter));
  }
}
