/*
 * Builds the online proximity payment lock repository by handing the data source factory, error
 * reporter and cache manager to MobilePaymentRepositories.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository.OnlineProximityPaymentLockRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class MobilePaymentRepositoryFactory {
  /**
   * A null from createOnlineProximityPaymentLockRepository makes checkNotNullFromProvides throw
   * NullPointerException. The three dependencies are forwarded unchanged and in parameter order.
   */
  public static OnlineProximityPaymentLockRepository proxyProvideRepository(
      MobilePaymentRepositories instance,
      DataSourceFactory dataSourceFactory,
      ErrorReporter errorReporter,
      CacheManager cacheManager) {
    // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createOnlineProximityPaymentLockRepository(dataSourceFactory, errorReporter, cacheManager));
  }
}
