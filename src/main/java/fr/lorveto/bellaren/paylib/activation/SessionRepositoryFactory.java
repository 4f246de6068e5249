/*
 * Static provider method that asks an ActivationDataSourceFactory for the TermsPdfRepository. It
 * passes along the URL and caching settings, plus a TempPdfWriter and the ApplicationName.
 */
package fr.lorveto.bellaren.paylib.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.paylib.activation.repository.TermsPdfRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.util.TempPdfWriter;
import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class SessionRepositoryFactory {
  public static TermsPdfRepository create(ActivationDataSourceFactory factory,
      DataSourceFactory dataSourceFactory, String url, boolean enableCaching,
      CacheManager cacheManager, ErrorReporter themeGetter, TempPdfWriter pdfWriter,
      ApplicationName applicationName) {
    // The arguments are passed in the factory method's own order, which differs from this
    // method's; a null result makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(factory
        .createConditionsRepository(dataSourceFactory, url, enableCaching, cacheManager,
            themeGetter, pdfWriter, applicationName));
  }
}
