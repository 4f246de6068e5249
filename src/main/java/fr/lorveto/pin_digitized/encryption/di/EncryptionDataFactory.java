/*
 * Creates the PinEncryptionRepository via
 * DigitizedPinEncryptionProvider.createDigitizedPinEncryptedRepository; unlike most repository
 * providers here it takes no registered flag, only cache manager, data source factory, error
 * reporter, header generator and base URL.
 */
package fr.lorveto.pin_digitized.encryption.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pin_digitized.encryption.data.PinEncryptionRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class EncryptionDataFactory {
  public static PinEncryptionRepository provideEncryptionData(DigitizedPinEncryptionProvider instance,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter,
      MediaHeaderGenerator mediaHeaderGenerator, String baseUrl) {
    // Parameters pass straight through in order, and a null repository raises NullPointerException
    // rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.createDigitizedPinEncryptedRepository(cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, baseUrl));
  }
}
