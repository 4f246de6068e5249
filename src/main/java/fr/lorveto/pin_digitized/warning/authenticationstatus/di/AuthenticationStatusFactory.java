/*
 * Builds the DigitizedPinAuthenticationStatusRepository through
 * AuthenticationStatusRepositoryModule.createAuthenticationStatusRepository. Unlike the
 * authentication and encryption providers, it also takes the registered flag, placed first, before
 * cache manager, data source factory, error reporter, header generator and base URL.
 */
package fr.lorveto.pin_digitized.warning.authenticationstatus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pin_digitized.warning.authenticationstatus.data.DigitizedPinAuthenticationStatusRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AuthenticationStatusFactory {
  public static DigitizedPinAuthenticationStatusRepository provideAuthenticationStatus(
      AuthenticationStatusRepositoryModule instance, boolean registered,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String baseUrl) {
    // Nothing is cached or defaulted, so each call delegates again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAuthenticationStatusRepository(registered, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, baseUrl));
  }
}
