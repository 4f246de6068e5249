/*
 * Builds the ErrorTypesRepository through ErrorTypesRepositoryFactory, forwarding the cache
 * manager, error reporter, mapper and data source factory unchanged, together with an endpoint
 * name and a secure flag. A null repository from the call is rejected with NullPointerException.
 */
package fr.lorveto.beneficiaries.errors.repository;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ErrorsRepositoryFactory {
  public static ErrorTypesRepository provideRepository(
      ErrorTypesRepositoryFactory instance, CacheManager cacheManager,
      ErrorReporter errorReporter, ErrorTypesMapper errorTypesMapper,
      DataSourceFactory dataSourceFactory, String endpointName, boolean secure) {
    ErrorTypesRepository result = instance.createErrorTypesRepository(cacheManager, errorReporter, errorTypesMapper, dataSourceFactory, endpointName, secure);
    return dagger.internal.Preconditions.checkNotNullFromProvides(result);
  }
}
