package fr.lorveto.bourse.transactionnel.portefeuille.movement.history;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.infrastructure.MovementHistoryInfrastructure;

/**
 * Static-only factory over the history provider; get() always throws.
 */
public final class MovementHistoryInfrastructureFactory implements Factory<MovementHistoryInfrastructure> {

    /**
     * A null from provideMovementHistoryInfrastructure fails here rather than reaching the
     * consumer.
     */
    public static MovementHistoryInfrastructure provideMovementHistoryInfrastructure(PortfolioMovementHistoryRepositoryProvider portfolioMovementHistoryRepositoryProvider) {
        return checkNotNullFromProvides(portfolioMovementHistoryRepositoryProvider.provideMovementHistoryInfrastructure());
    }

    @Override
    public MovementHistoryInfrastructure get() {
        throw new IllegalArgumentException("Use provideMovementHistoryInfrastructure directly, this class shouldn't be instantiated");
    }

}
