/*
 * Exposes the OrderDetailView held by PortfolioOrderDetailModule through getView, via the static
 * provideOrderDetailInfrastructure with a null check.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.infrastructure.OrderDetailView;

public final class OrderDetailInfrastructureFactory implements Factory<OrderDetailView> {

    public static OrderDetailView provideOrderDetailInfrastructure(PortfolioOrderDetailModule portfolioOrderDetailModule) {
        return checkNotNullFromProvides(portfolioOrderDetailModule.getView());
    }

    @Override
    public OrderDetailView get() {
        // Throws IllegalStateException, as the movement detail view factory does, since no module
        // is held to read the view from.
        throw new IllegalStateException("Use provideOrderDetailInfrastructure directly, this class shouldn't be instantiated");
    }

}
