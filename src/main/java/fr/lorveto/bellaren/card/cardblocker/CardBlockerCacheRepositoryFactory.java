/*
 * Builds the card-lock repository by handing the data source factory, error reporter and cache
 * manager to the module's createLocksRepository, and refuses to hand out a null result.
 */
package fr.lorveto.bellaren.card.cardblocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardBlockerCacheRepositoryFactory {
  public static CardLockRepository proxyProvideCacheRepository(
      CardBlockerModule instance,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter,
      CacheManager cacheManager) {
    // checkNotNullFromProvides throws NullPointerException when createLocksRepository returns
    // null, so a null repository never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.createLocksRepository(dataSourceFactory, errorReporter, cacheManager));
  }
}
