/*
 * Provides the WafRepository by delegating to WafRepositoryFactory.createRepository with the debug
 * flag, data source factory, cache manager and error reporter. A null result throws.
 */
package fr.lorveto.shared.android.network.waf;

import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.waf.repository.WafRepository;

public final class WafRepositoryFactory2 {
  public static WafRepository provideWafRepository(
      WafRepositoryFactory wafRepositoryFactory, boolean debug, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter) {
    // Arguments are passed in their received order; no Factory wrapper exists, so callers use this
    // static method directly.
    return Preconditions.checkNotNullFromProvides(wafRepositoryFactory.createRepository(debug, dataSourceFactory, cacheManager,errorReporter));
  }
}
