/*
 * Builds the card lock-state repository from the same three dependencies as the cache factory, but
 * through createLockStateRepository, and refuses to hand out a null result.
 */
package fr.lorveto.bellaren.card.cardblocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class CardBlockerRepositoryFactory {
  public static CardLockStateRepository proxyProvideRepository(
      CardBlockerModule instance,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter,
      CacheManager cacheManager) {
    // checkNotNullFromProvides throws NullPointerException when createLockStateRepository returns
    // null, so callers get either a repository or an exception.
    return Preconditions.checkNotNullFromProvides(instance.createLockStateRepository(dataSourceFactory, errorReporter, cacheManager));
  }
}
