/*
 * Supplies the strong-authentication repository by passing its four network and date helpers
 * straight to the module's createRepository, so the argument order here must match that method.
 */
package fr.lorveto.transfer.shared.strongauthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository;

public final class AuthRepositoryFactory {
  public static TransferStrongAuthenticationRepository create(TransferStrongAuthenticationModule module, LocalDateConverter localDateConverter, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing repository surfaces at injection rather than on first use.
    return Preconditions.checkNotNullFromProvides(module.createRepository(localDateConverter, dataSourceFactory, cacheManager, errorReporter));
  }
}
