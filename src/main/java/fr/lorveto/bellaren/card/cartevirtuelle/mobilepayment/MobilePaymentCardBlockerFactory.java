/*
 * Builds the card lock-state repository for mobile payment through
 * MobilePaymentRepositories.createCardBlockerRepository, giving it the data source factory, error
 * reporter and cache manager.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cardblocker.repository.CardLockStateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class MobilePaymentCardBlockerFactory {
  public static CardLockStateRepository proxyProvideBlocker(
      MobilePaymentRepositories instance,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter,
      CacheManager cacheManager) {
    // It yields the same CardLockStateRepository type as CardBlockerRepositoryFactory but from a
    // different module method. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createCardBlockerRepository(dataSourceFactory, errorReporter, cacheManager));
  }
}
