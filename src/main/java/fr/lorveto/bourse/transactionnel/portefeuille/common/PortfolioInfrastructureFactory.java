/*
 * Delivers PortfolioInMemoryRepository by calling createPortfolioRepository on the stored
 * PortfolioFactory. get() and the static provideInfrastructure follow the same path, so neither
 * keeps its own copy.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioInMemoryRepository;

public final class PortfolioInfrastructureFactory implements Factory<PortfolioInMemoryRepository> {
    /**
     * Final, so get() always reads the factory passed to the constructor.
     */
    public final PortfolioFactory component;

    public PortfolioInfrastructureFactory(PortfolioFactory portfolioFactory) {
        this.component = portfolioFactory;
    }

    public static PortfolioInfrastructureFactory create(PortfolioFactory portfolioFactory) {
        return new PortfolioInfrastructureFactory(portfolioFactory);
    }

    public static PortfolioInMemoryRepository provideInfrastructure(PortfolioFactory portfolioFactory) {
        // Whether callers share one repository depends on createPortfolioRepository; a null return
        // raises NullPointerException through checkNotNullFromProvides.
        return checkNotNullFromProvides(portfolioFactory.createPortfolioRepository());
    }

    @Override
    public PortfolioInMemoryRepository get() {
        return provideInfrastructure(this.component);
    }

}
