/*
 * Builds the FAQ source from the cache manager, data source factory and error reporter through the
 * repository module. Throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.checkscan.repository.FaqSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ScanBoxRepositoryFactory {
  public static FaqSource createRepository(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(CheckScanBoxRepositoryModule.provideFaqRepository(cacheManager, dataSourceFactory, errorReporter));
  }
}
