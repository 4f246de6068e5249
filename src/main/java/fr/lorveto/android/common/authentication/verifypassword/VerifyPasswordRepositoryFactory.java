/*
 * Static helper that builds a VerifyPasswordRepository by passing a data source factory, cache
 * manager and error reporter to the module.
 */
package fr.lorveto.android.common.authentication.verifypassword;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.VerifyPasswordRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class VerifyPasswordRepositoryFactory {
  public static VerifyPasswordRepository proxyProvideRepository(VerifyPasswordModule module, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
