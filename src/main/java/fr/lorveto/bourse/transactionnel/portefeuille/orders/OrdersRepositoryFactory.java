/*
 * Supplies a PortfolioOrdersView taken from PortfolioOrdersModule.getView via the static
 * provideOrdersRepository; a null view raises NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.orders;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

public final class OrdersRepositoryFactory implements Factory<PortfolioOrdersView> {

    public static PortfolioOrdersView provideOrdersRepository(PortfolioOrdersModule portfolioOrdersModule) {
        return checkNotNullFromProvides(portfolioOrdersModule.getView());
    }

    @Override
    public PortfolioOrdersView get() {
        // Always throws, as no module is stored.
        throw new IllegalArgumentException("Use provideOrdersRepository directly, this class shouldn't be instantiated");
    }

}
