/*
 * Static provider that forwards the data source factory, cache manager and error reporter to
 * AuthenticationRepositoryModule. It throws if the module returns a null PasswordChangeRepository.
 */
package fr.lorveto.android.common.authentication;

import dagger.internal.Preconditions;
import fr.lorveto.core.repository.PasswordChangeRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AuthenticationRepositoryFactory {
  public static PasswordChangeRepository provideAuthenticationRepository(
      AuthenticationRepositoryModule module, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationRepository(dataSourceFactory, cacheManager, errorReporter));
  }
}
