/*
 * Creates OrdersRepository via PortfolioOrdersModule.createOrdersRepository, passing the data
 * source factory, cache manager, error reporter and error message repository. It also passes an
 * OrderStatusBuilder from the order detail infrastructure package. The view for the same module
 * comes from OrdersRepositoryFactory. Only provideOrders yields a value; get() always throws.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.repository.ErrorMessageRepository;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.builder.OrderStatusBuilder;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.infrastructure.OrdersRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OrdersFactory implements Factory<OrdersRepository> {

    public static OrdersRepository provideOrders(PortfolioOrdersModule portfolioOrdersModule,
                                                       DataSourceFactory dataSourceFactory,
                                                       CacheManager cacheManager,
                                                       ErrorReporter errorReporter,
                                                       OrderStatusBuilder orderStatusBuilder,
                                                       ErrorMessageRepository errorMessageRepository) {
        // Each argument is forwarded as received; checkNotNullFromProvides turns a null repository
        // into a NullPointerException.
        return checkNotNullFromProvides(portfolioOrdersModule.createOrdersRepository(dataSourceFactory, cacheManager, errorReporter, orderStatusBuilder, errorMessageRepository));
    }

    @Override
    public OrdersRepository get() {
        // No module or builder is held, hence the unconditional throw.
        throw new IllegalArgumentException("Use provideOrders directly, this class shouldn't be instantiated");
    }

}
