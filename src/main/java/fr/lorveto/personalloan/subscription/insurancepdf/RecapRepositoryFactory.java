/*
 * Produces the RecapPdfRepository through InsurancePdfFactory.createPdfRepository, combining the
 * networking pieces with a FileStorage and a Base64Decoder; the FileStorage parameter has the type
 * that PersistenceFactory obtains from the same InsurancePdfFactory.
 */
package fr.lorveto.personalloan.subscription.insurancepdf;

import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.persistence.FileStorage;
import fr.lorveto.shared.android.util.Base64Decoder;

public final class RecapRepositoryFactory
     {
  public static RecapPdfRepository provideRecapRepository(InsurancePdfFactory instance,
      DataSourceFactory dataSourceFactory, String baseUrl, boolean registered,
      CacheManager cacheManager, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator,
      FileStorage fileStorage, Base64Decoder base64Decoder) {
    // Eight arguments are forwarded positionally without change or defaults, and a null result
    // from createPdfRepository raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createPdfRepository(dataSourceFactory, baseUrl, registered, cacheManager, errorReporter, mediaHeaderGenerator, fileStorage, base64Decoder));
  }
}
