package fr.lorveto.bourse.transactionnel.portefeuille.common;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInfrastructure;

/**
 * Delegates each get() to the held PortfolioFactory, so every call asks the component again and
 * nothing is memoised here.
 */
public final class PortfolioInfrastructureFactory implements Factory<PortfolioInfrastructure> {
    public final PortfolioFactory component;

    public PortfolioInfrastructureFactory(PortfolioFactory portfolioFactory) {
        this.component = portfolioFactory;
    }

    public static PortfolioInfrastructureFactory create(PortfolioFactory portfolioFactory) {
        return new PortfolioInfrastructureFactory(portfolioFactory);
    }

    /**
     * A null returned by providePortfolioInfrastructure is rejected by checkNotNullFromProvides,
     * so callers never receive null.
     */
    public static PortfolioInfrastructure provideInfrastructure(PortfolioFactory portfolioFactory) {
        return checkNotNullFromProvides(portfolioFactory.providePortfolioInfrastructure());
    }

    @Override
    public PortfolioInfrastructure get() {
        return provideInfrastructure(this.component);
    }

}
