package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailInfrastructure;

/**
 * Static-only; get() throws IllegalStateException, not IllegalArgumentException.
 */
public final class OrderDetailInfrastructureFactory implements Factory<OrderDetailInfrastructure> {

    /**
     * A null from provideOrderDetailInfrastructure fails here.
     */
    public static OrderDetailInfrastructure provideOrderDetailInfrastructure(PortfolioOrderDetailModule portfolioOrderDetailModule) {
        return checkNotNullFromProvides(portfolioOrderDetailModule.provideOrderDetailInfrastructure());
    }

    @Override
    public OrderDetailInfrastructure get() {
        throw new IllegalStateException("Use provideOrderDetailInfrastructure directly, this class shouldn't be instantiated");
    }

}
