/*
 * Exposes PortfolioSynthesisFilterState through Dagger's Factory interface by delegating to
 * createFilterPresenter on the stored PortfolioFactory, either via get() or via the static
 * provideFilterInfrastructure.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.filter.infrastructure.PortfolioSynthesisFilterState;

/**
 * Wraps the PortfolioFactory binding for PortfolioSynthesisFilterState; each get() resolves afresh, so any
 * sharing of one filter instance depends on the component.
 */
public final class PortfolioFilterInfrastructureFactory implements Factory<PortfolioSynthesisFilterState> {
    /**
     * The same PortfolioFactory serves every get(); it is set once by the constructor or by
     * create.
     */
    public final PortfolioFactory component;

    public PortfolioFilterInfrastructureFactory(PortfolioFactory portfolioFactory) {
        this.component = portfolioFactory;
    }

    public static PortfolioFilterInfrastructureFactory create(PortfolioFactory portfolioFactory) {
        return new PortfolioFilterInfrastructureFactory(portfolioFactory);
    }

    /**
     * If createFilterPresenter returns null, checkNotNullFromProvides throws a
     * NullPointerException instead of handing null to the caller.
     */
    public static PortfolioSynthesisFilterState provideFilterInfrastructure(PortfolioFactory portfolioFactory) {
        return checkNotNullFromProvides(portfolioFactory.createFilterPresenter());
    }

    @Override
    public PortfolioSynthesisFilterState get() {
        return provideFilterInfrastructure(this.component);
    }

}
