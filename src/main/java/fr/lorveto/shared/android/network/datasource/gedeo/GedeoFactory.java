/*
 * Holds a single static provision method that builds the detailed personal loan repository. It
 * forwards the debug flag, data source factory, service code, media header generator, cache
 * manager and error reporter to the given provider's createDataSource. A null result is rejected.
 */
package fr.lorveto.shared.android.network.datasource.gedeo;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class GedeoFactory {
  public static GedeoDetailedPersonalLoanRepository provideRepository(
      DetailedPersonalLoanDataSourceProvider provider, boolean debug,
      DataSourceFactory dataSourceFactory, String serviceCode,
      MediaHeaderGenerator mediaHeaderGenerator, CacheManager cacheManager,
      ErrorReporter errorReporter) {
    // Every argument is passed through unchanged and in the same order, so the provider alone
    // decides how debug and serviceCode affect the data source.
    return Preconditions.checkNotNullFromProvides(provider.createDataSource(debug, dataSourceFactory, serviceCode, mediaHeaderGenerator, cacheManager, errorReporter));
  }
}
