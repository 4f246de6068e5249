/*
 * Static helper that builds an OrderMaskHeaderRepository by passing a data source factory, a cache
 * manager and an error reporter to an OrderMaskHeaderRepositoryModule. No state is kept between
 * calls.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskHeaderRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ProvideNetworkRepositoryFactory
    {

  /**
   * Arguments are forwarded unchanged and in the same order; a null repository from the module
   * throws NullPointerException.
   */
  public static OrderMaskHeaderRepository provideNetworkRepository(OrderMaskHeaderRepositoryModule module, DataSourceFactory dataSourceFactoryProvider,
                                                             CacheManager cacheManagerProvider,
                                                             ErrorReporter errorReporterProvider) {
    // The module builds the header repository from those collaborators and the result goes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        module.provideOrderMaskHeaderRepository(
                dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider));
  }
}
