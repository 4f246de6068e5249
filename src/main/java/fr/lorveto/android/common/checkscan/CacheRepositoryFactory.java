/*
 * Static helper returning the EligibleAccountSource built by
 * CheckScanModule.depositEligibilityRepository from a data source factory, cache manager and error
 * reporter. AuthenticateInteractorFactory and CheckScanInteractorFactory take that type, and a
 * null result throws NullPointerException.
 */
package fr.lorveto.android.common.checkscan;

import dagger.internal.Preconditions;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CacheRepositoryFactory {

  public static EligibleAccountSource provideCacheRepository(CheckScanModule instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(instance.depositEligibilityRepository(dataSourceFactory, cacheManager,
        errorReporter));
  }
}
