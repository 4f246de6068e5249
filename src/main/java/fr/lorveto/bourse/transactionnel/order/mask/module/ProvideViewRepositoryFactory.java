/*
 * Static helper that asks an OrderMaskModule to build an OrderMaskRepository from a data source
 * factory, cache manager, error reporter and error message repository, keeping no state itself.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.order.mask.repository.OrderMaskRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ProvideViewRepositoryFactory {

  public static OrderMaskRepository provideViewRepository(OrderMaskModule module,
                                                    DataSourceFactory dataSourceFactoryProvider,
                                                    CacheManager cacheManagerProvider,
                                                    ErrorReporter reporterProvider,
                                                    ErrorMessageRepository errorMessageRepositoryProvider) {
    // All four collaborators go through unchanged and in the order of this method's parameters; if
    // provideOrderMaskTitresRepository returns null, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideOrderMaskTitresRepository(
                dataSourceFactoryProvider, cacheManagerProvider, reporterProvider, errorMessageRepositoryProvider));
  }
}
