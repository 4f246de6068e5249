/*
 * Obtains the DigitizedPinAuthenticationRepository from
 * AuthenticationModule.provideAuthenticationRepository, which builds it from cache manager, data
 * source factory, error reporter, header generator and base URL, without a registered flag.
 */
package fr.lorveto.pin_digitized.warning.authentication.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pin_digitized.warning.authentication.data.DigitizedPinAuthenticationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AuthenticationDataFactory {
  public static DigitizedPinAuthenticationRepository provideAuthenticationData(
      AuthenticationModule instance, CacheManager cacheManager,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator, String baseUrl) {
    // Only forwards the five arguments in order and converts a null return into a
    // NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRepository(cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, baseUrl));
  }
}
