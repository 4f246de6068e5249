/*
 * Supplies CancelOrderForm by asking the held PortfolioFactory for createCancelInteractor on every
 * get(). The static provideOrderCancelService can also be called directly. Nothing is cached here,
 * so each call yields whatever that method returns.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.order.cancel.CancelOrderForm;

public final class PortfolioCancelFactory implements Factory<CancelOrderForm> {
    /**
     * Fixed at construction and read on every get().
     */
    public final PortfolioFactory component;

    public PortfolioCancelFactory(PortfolioFactory portfolioFactory) {
        this.component = portfolioFactory;
    }

    public static PortfolioCancelFactory create(PortfolioFactory portfolioFactory) {
        return new PortfolioCancelFactory(portfolioFactory);
    }

    public static CancelOrderForm provideOrderCancelService(PortfolioFactory portfolioFactory) {
        return checkNotNullFromProvides(portfolioFactory.createCancelInteractor());
    }

    @Override
    public CancelOrderForm get() {
        return provideOrderCancelService(this.component);
    }
}
