/*
 * Returns the MovementHistoryView that PortfolioMovementHistoryRepositoryProvider exposes through
 * getView; the same provider type also creates the movement repository in this package.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.movement.history;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryView;

public final class MovementHistoryInfrastructureFactory implements Factory<MovementHistoryView> {

    public static MovementHistoryView provideMovementHistoryInfrastructure(PortfolioMovementHistoryRepositoryProvider portfolioMovementHistoryRepositoryProvider) {
        return checkNotNullFromProvides(portfolioMovementHistoryRepositoryProvider.getView());
    }

    @Override
    public MovementHistoryView get() {
        // The class keeps no provider, so get() always throws and callers must pass one to
        // provideMovementHistoryInfrastructure.
        throw new IllegalArgumentException("Use provideMovementHistoryInfrastructure directly, this class shouldn't be instantiated");
    }

}
