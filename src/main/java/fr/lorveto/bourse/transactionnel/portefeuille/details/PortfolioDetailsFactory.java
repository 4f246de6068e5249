package fr.lorveto.bourse.transactionnel.portefeuille.details;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.PortfolioDetailsInfrastructure;

/**
 * Callers go through the static provideDetails; get() is not a working path.
 */
public final class PortfolioDetailsFactory implements Factory<PortfolioDetailsInfrastructure> {

    public static PortfolioDetailsInfrastructure provideDetails(PortfolioDetailsViewHolder portfolioDetailsViewHolder) {
        return checkNotNullFromProvides(portfolioDetailsViewHolder.provideDetailsInfrastructure());
    }

    @Override
    public PortfolioDetailsInfrastructure get() {
        // Always throws; any graph that calls get() fails when it resolves this binding.
        throw new IllegalArgumentException("Use provideDetails directly, this class shouldn't be instantiated");
    }
}
