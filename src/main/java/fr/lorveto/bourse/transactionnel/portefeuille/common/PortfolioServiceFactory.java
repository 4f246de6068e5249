/*
 * Yields PortfolioView only through the static provideService, which reads getView from a
 * PortfolioViewHolder and rejects null.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

public final class PortfolioServiceFactory implements Factory<PortfolioView> {

    public static PortfolioView provideService(PortfolioViewHolder portfolioViewHolder) {
        return checkNotNullFromProvides(portfolioViewHolder.getView());
    }

    @Override
    public PortfolioView get() {
        // Always throws, since the class holds no PortfolioViewHolder to read from.
        throw new IllegalArgumentException("Use provideService directly, this class shouldn't be instantiated");
    }
}
