/*
 * Returns the PortfolioDistributionView exposed by PortfolioDistributionProvider.getView, the same
 * provider type that creates the distribution repository in this package.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.distribution;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.infrastructure.PortfolioDistributionView;

public final class DistributionServiceFactory implements Factory<PortfolioDistributionView> {

    public static PortfolioDistributionView provideDistributionService(PortfolioDistributionProvider portfolioDistributionProvider) {
        return checkNotNullFromProvides(portfolioDistributionProvider.getView());
    }

    @Override
    public PortfolioDistributionView get() {
        // Throws on every call; the class holds no provider, so provideDistributionService is the
        // only way to get the view.
        throw new IllegalArgumentException("Use provideDistributionService directly, this class shouldn't be instantiated");
    }
}
