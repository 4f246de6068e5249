/*
 * Reads the PortfolioSynthesisFilterView from a PortfolioSynthesisFilterHolder via the static
 * provideFilter, rejecting a null view with NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.filter;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

public final class PortfolioFilterFactory implements Factory<PortfolioSynthesisFilterView> {

    public static PortfolioSynthesisFilterView provideFilter(PortfolioSynthesisFilterHolder portfolioSynthesisFilterHolder) {
        return checkNotNullFromProvides(portfolioSynthesisFilterHolder.getView());
    }

    @Override
    public PortfolioSynthesisFilterView get() {
        // There is no holder to read, so get() always throws IllegalArgumentException.
        throw new IllegalArgumentException("Use provideFilter directly, this class shouldn't be instantiated");
    }
}
