/*
 * Builds OrderDetailRepository through PortfolioOrderDetailModule.createRepository from the data
 * source factory, cache manager, error reporter and error message repository. Unlike the movement
 * detail repositories, it is given neither date transformer bound by this module. Only the static
 * provideOrderDetailRepository returns a value; get() always throws.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository.OrderDetailRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OrderDetailRepositoryFactory implements Factory<OrderDetailRepository> {

    public static OrderDetailRepository provideOrderDetailRepository(PortfolioOrderDetailModule portfolioOrderDetailModule,
                                                                          DataSourceFactory dataSourceFactory,
                                                                          CacheManager cacheManager,
                                                                          ErrorReporter errorReporter,
                                                                          ErrorMessageRepository errorMessageRepository) {
        // Arguments go through unchanged; a null result makes checkNotNullFromProvides throw
        // NullPointerException.
        return checkNotNullFromProvides(portfolioOrderDetailModule.createRepository(dataSourceFactory, cacheManager, errorReporter, errorMessageRepository));
    }

    @Override
    public OrderDetailRepository get() {
        // No module or collaborators are stored, so nothing can be built here.
        throw new IllegalArgumentException("Use provideOrderDetailRepository directly, this class shouldn't be instantiated");
    }

}
