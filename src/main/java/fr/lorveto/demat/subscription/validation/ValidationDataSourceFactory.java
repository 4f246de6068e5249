/*
 * Builds the session validator by handing the cache manager, data source factory and error
 * reporter to ValidationModule.createRepository, and refuses a null result.
 */
package fr.lorveto.demat.subscription.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.validation.infrastructure.SessionValidator;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ValidationDataSourceFactory {
  /**
   * The parameters run in createRepository's order (cache manager first), which differs from the
   * other factories here. A null validator makes checkNotNullFromProvides throw
   * NullPointerException.
   */
  public static SessionValidator proxyProvideDataSource(ValidationModule instance,
      CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // The result of createRepository is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(cacheManager, dataSourceFactory, errorReporter));
  }
}
