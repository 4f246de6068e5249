/*
 * Turns a OneTrustRepositoryFactory instance, plus network settings and helpers, into a
 * OneTrustConsentRepository by delegating to createConsentRepository. The class holds no state and
 * exposes one static helper. If the delegate returns null, Dagger's check throws
 * NullPointerException instead of handing null to the caller.
 */
package fr.lorveto.cashback.core.onetrust;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OneTrustRepositoryFactory2 {
  /**
   * Arguments are forwarded to createConsentRepository in the same order they arrive. The result
   * goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OneTrustConsentRepository createRepository(
      OneTrustRepositoryFactory instance,
      String baseUrl,
      boolean sslPinning,
      CacheManager cacheManager,
      MediaHeaderGenerator mediaHeaderGenerator,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter) {
    // sslPinning is a primitive, so a caller holding a Boolean must unbox it first. A null
    // instance fails here with NullPointerException before any repository is built.
    return Preconditions.checkNotNullFromProvides(instance.createConsentRepository(baseUrl, sslPinning, cacheManager, mediaHeaderGenerator, dataSourceFactory, errorReporter));
  }
}
