/*
 * Supplies the write repository built by PreferencesMarketingWriteRepositoryFactory and passes the
 * flag, host, cache, reporter, header generator and both names through unchanged; a null result
 * throws in Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.carbonfootprint.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OneTrustDetailRepositoryFactory {
  public static PreferencesMarketingWriteRepository provideDetailRepository(PreferencesMarketingWriteRepositoryFactory instance,
      boolean enabled, DataSourceFactory dataSourceFactory, String oneTrustHost, CacheManager oneTrustPingConsent,
      ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String cmsName, String collectionPointName) {
    // oneTrustHost, cmsName and collectionPointName are all Strings, so swapping any two still
    // compiles but sends the wrong values; keep the order that createWriteRepository declares.
    return Preconditions.checkNotNullFromProvides(instance.createWriteRepository(enabled, dataSourceFactory, oneTrustHost, oneTrustPingConsent, errorReporter, mediaHeaderGenerator, cmsName, collectionPointName));
  }
}
