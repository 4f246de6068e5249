/*
 * Hands out the ValueDetailsView held by a PortfolioDetailsViewHolder through the static
 * provideDetails, failing with NullPointerException when getView returns null.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsView;

public final class PortfolioDetailsFactory implements Factory<ValueDetailsView> {

    public static ValueDetailsView provideDetails(PortfolioDetailsViewHolder portfolioDetailsViewHolder) {
        return checkNotNullFromProvides(portfolioDetailsViewHolder.getView());
    }

    @Override
    public ValueDetailsView get() {
        // No holder is stored, so get() can only throw; callers must use the static method.
        throw new IllegalArgumentException("Use provideDetails directly, this class shouldn't be instantiated");
    }
}
