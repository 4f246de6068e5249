/*
 * Builds the specimen source through ValidationProvider.createSource from the data source factory,
 * cache manager, error reporter and a FileStorage, which is the type PersistenceFactory produces.
 */
package fr.lorveto.demat.subscription.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.validation.infrastructure.SpecimenSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class ValidationRepositoryFactory {
  /**
   * All four dependencies are forwarded unchanged and in parameter order. A null source makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static SpecimenSource proxyProvideRepository(ValidationProvider instance,
      DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter,
      FileStorage fileStorage) {
    // The result of createSource is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createSource(dataSourceFactory, cacheManager, errorReporter, fileStorage));
  }
}
