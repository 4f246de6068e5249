/*
 * Builds the SendAdditionalDataRepository through the module. Unlike the account details
 * repository factory, the cache manager comes first here. Each argument is passed to the module in
 * the order it is received, and a null result raises NullPointerException.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.repository.SendAdditionalDataRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AdditionalParamsRepositoryFactory {
  public static SendAdditionalDataRepository create(AdditionalParamsModule module,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, RequestFactory requestFactory,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.createRepository(cacheManager, dataSourceFactory, requestFactory, errorReporter));
  }
}
